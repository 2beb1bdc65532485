/*
 * Three session actions with codes 1, 2 and 4, so each code is a distinct single bit and none
 * equals its ordinal.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SessionAction {
    START_SESSION(1),
    STOP_SESSION(2),
    PAUSE_SESSION(4);

    private static final EnumEntries<SessionAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SessionAction> getEntries() {
        return $ENTRIES;
    }

    /**
     * PAUSE_SESSION returns 4, not 3.
     */
    public final int getCode() {
        return code;
    }

    private final int code;

    SessionAction(int code) {
        this.code = code;
    }
}
