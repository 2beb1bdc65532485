/*
 * Names camera control commands, each carrying the lowercase string that getValue returns: four
 * directions, a refresh, and numbered preset and reset commands from 1 to 9.
 */
package app.stats;

public enum CameraCommand {
    TOP("top"),
    BOTTOM("bottom"),
    LEFT("left"),
    RIGHT("right"),
    REFRESH("refresh"),
    PRESET_1("preset_1"),
    PRESET_2("preset_2"),
    PRESET_3("preset_3"),
    PRESET_4("preset_4"),
    PRESET_5("preset_5"),
    PRESET_6("preset_6"),
    PRESET_7("preset_7"),
    PRESET_8("preset_8"),
    PRESET_9("preset_9"),
    RESET_1("reset_1"),
    RESET_2("reset_2"),
    RESET_3("reset_3"),
    RESET_4("reset_4"),
    RESET_5("reset_5"),
    RESET_6("reset_6"),
    RESET_7("reset_7"),
    RESET_8("reset_8"),
    RESET_9("reset_9");

    private final String value;
    /**
     * Built once when the enum class loads, so getEntries returns the same list, in declaration
     * order, on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    CameraCommand(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
