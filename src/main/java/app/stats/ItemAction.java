package app.stats;

public enum ItemAction {
    DELETE,
    SAVE,
    COLOUR_PICKER;

    /**
     * Built once at class initialization from values(), so every call returns the same object.
     */
    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }
}
