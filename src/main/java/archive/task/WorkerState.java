/*
 * Two states; the ProgressTracker constructor starts in READY.
 */
package archive.task;

public enum WorkerState {
    READY,
    BUSY
}
