/*
 * Names seventeen connection actions covering discovery, advertising, endpoint handling, payload
 * sending and disconnection. The constants carry no numeric code, so any mapping relies on name or
 * ordinal, and reordering them shifts the ordinals.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionAction {
    START_DISCOVERY,
    STOP_DISCOVERY,
    START_ADVERTISING,
    STOP_ADVERTISING,
    CONNECT_TO_ENDPOINT,
    ACCEPT_CONNECTION,
    REJECT_CONNECTION,
    SEND_PAYLOAD,
    DISCONNECT,
    GET_CONNECTED_ENDPOINTS,
    GET_LOST_ENDPOINTS,
    GET_DISCOVERED_ENDPOINTS,
    CLEAR_ALL_ENDPOINTS,
    // Requests the facility screen sends to the nearby service (FacilityManagementFragment.sendAction).
    GET_STATES,
    CONNECT,
    START_PREVIEW,
    STOP_PREVIEW;

    /**
     * Built once at class load from values(), so it keeps declaration order.
     */
    private static final EnumEntries<ConnectionAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConnectionAction> getEntries() {
        return $ENTRIES;
    }
}
