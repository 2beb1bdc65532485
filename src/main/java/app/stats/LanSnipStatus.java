/*
 * Tracks where a snip file stands, with values 1 to 7 in declaration order. The Companion field
 * holds a FileStatusHelper, whose static methods turn these values into text or back into
 * constants.
 */
package app.stats;

public enum LanSnipStatus {
    LAN_SNIP_CREATED(1),
    LAN_SNIP_TRANSFERRED_TO_MASTER(2),
    LAN_SNIP_MASTER_RECEIVED_FILE(3),
    LAN_SNIP_MASTER_UPLOADED_TO_AWS(4),
    LAN_SNIP_NOT_TRANSFERRED_TO_MASTER(5),
    LAN_SNIP_CHILD_UPLOADED_TO_AWS(6),
    LAN_SNIP_FILE_NOT_FOUND(7);

    public static final FileStatusHelper Companion = new FileStatusHelper();
    private final int value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    LanSnipStatus(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
