/*
 * Four playbook node kinds, PLAYBOOK, SECTION, GRID and PLAY, with types 1 to 4 read through
 * getType.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybookNodeType {
    PLAYBOOK(1),
    SECTION(2),
    GRID(3),
    PLAY(4);

    private static final EnumEntries<PlaybookNodeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlaybookNodeType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Types start at 1, so each type is its ordinal plus one.
     */
    public final int getType() {
        return type;
    }

    private final int type;

    PlaybookNodeType(int type) {
        this.type = type;
    }
}
