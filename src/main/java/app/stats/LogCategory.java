/*
 * Names four log categories whose text form is chosen by position.
 */
package app.stats;

public enum LogCategory {
    DEBUG,
    ERROR,
    NETWORK,
    INFO;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public String toString() {
        // Switches on ordinal, so the text depends on declaration order; any ordinal past 2 yields
        // INFO, and each result matches the constant's name.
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
