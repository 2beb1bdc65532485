/*
 * Lists four video view modes, from GAMEVIDEO to HEIGHLIGHT, with no attached codes.
 */
package app.stats;

public enum VideoViewMode {
    GAMEVIDEO,
    BOOKMARKS,
    BOOKMARK_EDIT,
    HEIGHLIGHT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
