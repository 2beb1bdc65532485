/*
 * Pairs each tag number with a colour string. NO_TAG pairs tag 0 with an empty string, while tags
 * 1 to 5 each carry a six-digit hex colour prefixed by #.
 */
package app.stats;

public enum TagColor {
    NO_TAG("", 0),
    TAG_1("#72C6AC", 1),
    TAG_2("#D94838", 2),
    TAG_3("#4764AB", 3),
    TAG_4("#F09A46", 4),
    TAG_5("#725DA5", 5);

    private final String hex;
    private final int tagNumber;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    TagColor(String hex, int tagNumber) {
        this.hex = hex;
        this.tagNumber = tagNumber;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getHex() {
        return this.hex;
    }

    public final int getTagNumber() {
        return this.tagNumber;
    }
}
