/*
 * Names ten library sections whose codes 0 to 9 equal their ordinals. fromCode converts a code
 * back through LibrarySectionMapper, which falls back to EVENT for unknown codes.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LibrarySection {
    EVENT(0),
    PRACTICES(1),
    SCOUT(2),
    TUTORIALS(3),
    SHARED_WITH_ME(4),
    PUBLIC_FILM(5),
    LIKED_FILM(6),
    LOCAL_FILM(7),
    MULTI_STATS(8),
    DELETED_FILM(9);

    private static final EnumEntries<LibrarySection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LibrarySection> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }

    private final int code;

    LibrarySection(int code) {
        this.code = code;
    }

    public static final LibrarySectionMapper Companion = new LibrarySectionMapper();

    /**
     * Never returns null: out-of-range codes such as 12 or -1 yield EVENT.
     */
    public static LibrarySection fromCode(int code) {
        return LibrarySectionMapper.fromCode(code);
    }
}
