/*
 * Names five content tabs with codes 1 to 5; fromCode delegates to ContentTabMapper, which throws
 * for unknown codes.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentTab {
    GAME(1),
    MEMBERS(2),
    FOLLOWERS(3),
    SCHEDULE(4),
    LIBRARY(5);

    private static final EnumEntries<ContentTab> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContentTab> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }

    private final int code;

    ContentTab(int code) {
        this.code = code;
    }


    /**
     * Holds no state, because fromCode calls the mapper's static method directly.
     */
    public static final ContentTabMapper Companion = new ContentTabMapper();

    public static ContentTab fromCode(int code) {
        return ContentTabMapper.fromCode(code);
    }
}
