package app.stats;

public enum TagCollectionType {
    CUSTOM_TAG_LISTS(0),
    ORGANIZATION_COLLECTIONS(1),
    HOME_COLLECTIONS(2),
    PLAYBOOK(3);

    private final int code;
    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    /**
     * Codes 0 to 3 currently equal the ordinals. getCode still reads the stored value.
     */
    TagCollectionType(int code) {
        this.code = code;
    }

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
