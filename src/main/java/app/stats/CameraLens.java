package app.stats;

public enum CameraLens {
    MAIN,
    U_WIDE,
    TELE;

    /**
     * Built once from values(), so getEntries always returns the same object.
     */
    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }
}
