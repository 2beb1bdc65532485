/*
 * Filter choices HOME, AWAY and ALL with no numeric code; getEntries lists them in declaration
 * order.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TeamFilter {
    HOME,
    AWAY,
    ALL;

    private static final EnumEntries<TeamFilter> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TeamFilter> getEntries() {
        return $ENTRIES;
    }
}
