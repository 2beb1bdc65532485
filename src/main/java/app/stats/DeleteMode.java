package app.stats;

public enum DeleteMode {
    /**
     * Codes 0 to 2 match the declaration order.
     */
    SOFT_DELETE(0),
    PERMANENT_DELETE(1),
    RESTORE(2);

    private final int code;
    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    DeleteMode(int code) {
        this.code = code;
    }

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
