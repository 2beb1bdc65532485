/*
 * Two editor modes, whiteboard and blocks, with no numeric code; getEntries lists them in
 * declaration order.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EditorMode {
    WHITEBOARD,
    BLOCKS;

    private static final EnumEntries<EditorMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EditorMode> getEntries() {
        return $ENTRIES;
    }
}
