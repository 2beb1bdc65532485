/*
 * Lists audio output device kinds, each paired with a fixed integer type code that getType
 * returns. The codes are not in declaration order, and TYPE_MUTE_AUDIO uses 100.
 */
package app.stats;

public enum AudioDeviceType {
    TYPE_BLE_HEADSET(26),
    TYPE_BLE_SPEAKER(27),
    TYPE_BLUETOOTH_SCO(7),
    TYPE_BLUETOOTH_A2DP(8),
    TYPE_BUILTIN_SPEAKER(2),
    TYPE_USB_DEVICE(11),
    TYPE_USB_HEADSET(22),
    TYPE_WIRED_HEADSET(3),
    TYPE_MUTE_AUDIO(100);

    private final int type;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    AudioDeviceType(int type) {
        this.type = type;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
