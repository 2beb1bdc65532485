package app.stats;

public enum ScoutingTrait {
    /**
     * Types run 1 to 5 in declaration order. Companion holds one DeleteClickListener.
     */
    SKILL(1),
    TEMPERMENT(2),
    IQ(3),
    ATHLECTISM(4),
    LIKELYHOOD(5);

    public static final DeleteClickListener Companion = new DeleteClickListener();
    private final int type;
    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    ScoutingTrait(int type) {
        this.type = type;
    }

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
