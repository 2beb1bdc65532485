/*
 * Names eight steps in declaration order, from UNINITIALIZED to SESSION_DESTROY; getEntries
 * returns them as a Kotlin EnumEntries built once from values().
 */
package app.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WebRtcStep {
    UNINITIALIZED,       // Initial state
    CREATE_SESSION,
    ATTACH_PLUGIN,
    CREATE_ROOM,
    JOIN_ROOM,
    CONFIGURE,
    CANDIDATE_EXCHANGE,
    SESSION_DESTROY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
