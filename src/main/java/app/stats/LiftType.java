package app.stats;

public enum LiftType {
    /**
     * Codes start at 1. No lift has code 0.
     */
    SQUAT(1),
    BENCH(2),
    DEADLIFT(3);

    public static final ExposureGameClickHandler Companion = new ExposureGameClickHandler();
    private final int code;
    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    LiftType(int code) {
        this.code = code;
    }

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
