/*
 * Lists video processing stages with integer codes, each passed explicitly to its constant so that
 * reordering does not change them. Companion is an empty nested class with one shared instance.
 */
package app.stats;

public enum ProcessingStage {
    /**
     * Codes 0 to 4 follow declaration order.
     */
    DOWNLOADING(0),
    MERGING(1),
    TRIMMING(2),
    TRANSCODING(3),
    WATER_MARKING(4);

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
    private final int code;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ProcessingStage(int code) {
        this.code = code;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
