package app.webrtc;

import b4.k_2;

import g8.a_2;

/**
 * Reordering the constants changes ordinal() and the order of values().
 */
public enum WebRtcStep {
    UNINITIALIZED,       // Initial state
    CREATE_SESSION,
    ATTACH_PLUGIN,
    CREATE_ROOM,
    JOIN_ROOM,
    CONFIGURE,
    CANDIDATE_EXCHANGE,
    SESSION_DESTROY;

    private static final a_2 $ENTRIES = k_2.p(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
