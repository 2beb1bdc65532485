/*
 * Identifies app screens by integer code, from 0 (RECORDER) to 17 (WEBPAGE). Each code equals the
 * constant's ordinal, but codes are passed explicitly, so reordering constants leaves them
 * unchanged.
 */
package app.stats;

public enum ScreenType {
    RECORDER(0),
    GAME(1),
    LOCAL_GAME(2),
    GALLERY(3),
    USERS(4),
    TEAMS(5),
    CUSTOM_TAGS(6),
    SNIPPER(7),
    SNIPBACK(8),
    SNAPSHOT(9),
    RECRUIT(10),
    SETTINGS(11),
    ORG_SETTINGS(12),
    SNIP_COLLECTION(13),
    LIBRARY(14),
    PLAYBOOK(15),
    FACILITY_CAMERAS(16),
    WEBPAGE(17);

    private final int code;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ScreenType(int code) {
        this.code = code;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
