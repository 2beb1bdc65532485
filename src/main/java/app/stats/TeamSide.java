/*
 * Three team sides, HOME, AWAY and OTHERS, without codes. They are a separate type from
 * TeamFilter, whose constants share two of these names.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TeamSide {
    HOME,
    AWAY,
    OTHERS;

    private static final EnumEntries<TeamSide> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TeamSide> getEntries() {
        return $ENTRIES;
    }
}
