/*
 * Names ten connection and preview events with no attached code; getEntries exposes them as a list
 * built once in declaration order.
 */
package app.stats;

public enum ConnectionEvent {
    START_PREVIEW,
    STOP_PREVIEW,
    CONNECTED,
    DISCONNECTED,
    DEVICE_DETECTED,
    CONNECTION_REQUESTED,
    CONNECTION_ACCEPTED,
    DISCOVERED_ENDPOINT_UPDATED,
    CONNECTED_ENDPOINT_UPDATED,
    LOST_ENDPOINT_UPDATED;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
