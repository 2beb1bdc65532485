package archive.task;

// A progress tracker can be used to keep a record of data processed so far.
public final class ProgressTracker {
    public WorkerState state;
    public long totalBytes;
    /**
     * addProgress adds size as given and never changes totalBytes.
     */
    public long processedBytes;

    public ProgressTracker() {
        state = WorkerState.READY;
    }

    
    /**
     * Nothing is derived while totalBytes is 0 or less.
     */
    public final void addProgress(long size) {
        processedBytes += size;
        long total = totalBytes;
        if (total > 0) {
            long processedBytes = this.processedBytes;
            long progress = processedBytes * 100 / total;
        }
    }
}
