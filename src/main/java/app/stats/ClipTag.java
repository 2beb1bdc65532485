/*
 * Lists seven clip tag kinds with no numeric code; getEntries returns a list built once, in
 * declaration order.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ClipTag {
    HIGHLIGHT,
    CUT,
    SPEED,
    SLOW,
    BUFFER,
    NORMAL,
    HIGHLIGHT_DASHED;

    private static final EnumEntries<ClipTag> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ClipTag> getEntries() {
        return $ENTRIES;
    }
}
