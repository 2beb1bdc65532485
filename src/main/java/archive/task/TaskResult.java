package archive.task;

// Options to describe the result of a task.
public enum TaskResult {
    /**
     * A task takes exactly one of these values at a time.
     */
    SUCCESS,
    WORK_IN_PROGRESS,
    ERROR,
    CANCELLED
}
