/*
 * Classifies custom tags by an integer type from 1 to 5, assigned in declaration order, so each
 * constant's getType equals its ordinal plus one.
 */
package app.stats;

public enum CustomTagType {
    NORMAL_CUSTOM_TAG(1),
    SNIP_CUSTOM_TAG_COLLECTION_TYPE(2),
    HOME_BASED_COLLECTION(3),
    PLAYBOOK_BASED_COLLECTION(4),
    OFFENSIVE_DEFENSIVE_PLAYBOOK_BASED_COLLECTION(5);

    private final int type;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    CustomTagType(int type) {
        this.type = type;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
