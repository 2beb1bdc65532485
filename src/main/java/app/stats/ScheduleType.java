/*
 * Three schedule kinds, games, practices and the two combined, with codes 1 to 3 read through
 * getCode; no reverse lookup is defined.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScheduleType {
    GAME_SCHEDULES(1),
    PRACTICES_SCHEDULES(2),
    COMBINED_SCHEDULES(3);

    private static final EnumEntries<ScheduleType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScheduleType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Each code is the ordinal plus one.
     */
    public final int getCode() {
        return code;
    }

    private final int code;

    ScheduleType(int code) {
        this.code = code;
    }
}
