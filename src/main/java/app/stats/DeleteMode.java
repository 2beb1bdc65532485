/*
 * Pairs each delete action with an integer code; codes 0 to 2 match declaration order, so
 * SOFT_DELETE is 0 and RESTORE is 2.
 */
package app.stats;

public enum DeleteMode {
    SOFT_DELETE(0),
    PERMANENT_DELETE(1),
    RESTORE(2);

    private final int code;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    DeleteMode(int code) {
        this.code = code;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
