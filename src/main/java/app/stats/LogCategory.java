package app.stats;

public enum LogCategory {
    DEBUG,
    ERROR,
    NETWORK,
    INFO;

    public static final LogCategoryHelper Companion = new LogCategoryHelper();

    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }

    @Override
    public String toString() {
        // The text is chosen by ordinal, so reordering the constants changes what each prints.
        // Ordinal 3 and above give "INFO".
        switch (this.ordinal()) {
            case 0:
                return "DEBUG";
            case 1:
                return "ERROR";
            case 2:
                return "NETWORK";
            default:
                return "INFO";
        }
    }
}
