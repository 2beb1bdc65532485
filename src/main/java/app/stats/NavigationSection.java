/*
 * Names ten navigation sections, from ORGANIZATION to SYNC_ALL; its Companion is an empty nested
 * class with one shared instance.
 */
package app.stats;

public enum NavigationSection {
    ORGANIZATION,
    GAMES,
    SHARED_GAMES,
    PUBLIC_GAMES,
    USERS,
    TEAMS,
    CUSTOM_TAGS,
    WHITEBOARDS,
    BLOCKS,
    SYNC_ALL;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
