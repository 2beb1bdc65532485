/*
 * Three session states, ongoing, paused and stopped, with no numeric code; getEntries returns them
 * in declaration order.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SessionState {
    ON_GOING,
    PAUSED,
    STOPPED;

    private static final EnumEntries<SessionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SessionState> getEntries() {
        return $ENTRIES;
    }

    /**
     * Companion declares no members.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
