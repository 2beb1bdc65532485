package app.stats;

public enum VideoType {
    CLIP_RECORDING,
    VIDEO_RECORDING,
    VIDEO_EDITING,
    VIDEO_EDITING_SLOW_MO,
    QUICK_EDITING,
    CLIP_RECORDING_SLOW_MO,
    VIDEO_RECORDING_SLOW_MO,
    VIDEO_SHARING,
    VIDEO_LINKING,
    VIDEO_PREVIEW_FRAME,
    TEMP_VIRTUAL,
    IMPORT;

    /**
     * These entries carry no codes, so only name() and declaration order tell them apart.
     */
    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }
}
