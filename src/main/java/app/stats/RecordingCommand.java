/*
 * Names recording commands by integer codes 0 to 3 in declaration order, from SET_NEW_GAME at 0 to
 * ONLY_PREVIEW at 3.
 */
package app.stats;

public enum RecordingCommand {
    SET_NEW_GAME(0),
    START_RECORDING(1),
    STOP_RECORDING(2),
    ONLY_PREVIEW(3);

    private final int code;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    RecordingCommand(int code) {
        this.code = code;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
