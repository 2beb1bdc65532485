/*
 * Names the kinds of tag collection with codes 0 to 3 in declaration order, from CUSTOM_TAG_LISTS
 * at 0 to PLAYBOOK at 3.
 */
package app.stats;

public enum TagCollectionType {
    CUSTOM_TAG_LISTS(0),
    ORGANIZATION_COLLECTIONS(1),
    HOME_COLLECTIONS(2),
    PLAYBOOK(3);

    private final int code;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    TagCollectionType(int code) {
        this.code = code;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
