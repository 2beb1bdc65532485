package archive.task;

// TaskOperation represents the task operations.
public enum TaskOperation {
    /**
     * NONE stands for no operation.
     */
    NONE, ADD_ENTRY, REMOVE_ENTRY, CALCULATE_CRC, EXTRACT_ENTRY, MERGE_ZIP_FILES, SET_COMMENT, RENAME_FILE;

}
