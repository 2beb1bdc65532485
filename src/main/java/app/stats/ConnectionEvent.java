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

    /**
     * Built once from values(), so getEntries always returns the same object.
     */
    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }
}
