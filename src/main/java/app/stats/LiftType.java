/*
 * Names three weightlifting lifts with codes 1 to 3 in declaration order. The nested Companion
 * class is empty, and only its one instance is exposed.
 */
package app.stats;

public enum LiftType {
    SQUAT(1),
    BENCH(2),
    DEADLIFT(3);

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
    private final int code;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    LiftType(int code) {
        this.code = code;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
