package app.stats;

public enum ProcessingStage {
    /**
     * Codes 0 to 4 follow declaration order. Companion holds one SessionRepoTask.
     */
    DOWNLOADING(0),
    MERGING(1),
    TRIMMING(2),
    TRANSCODING(3),
    WATER_MARKING(4);

    public static final SessionRepoTask Companion = new SessionRepoTask();
    private final int code;
    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    ProcessingStage(int code) {
        this.code = code;
    }

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
