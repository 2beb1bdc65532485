/*
 * Lists five scouting traits, each with an integer type returned by getType. The nested Companion
 * class is empty and is exposed through one shared instance.
 */
package app.stats;

public enum ScoutingTrait {
    /**
     * Types run 1 to 5 in declaration order.
     */
    SKILL(1),
    TEMPERMENT(2),
    IQ(3),
    ATHLECTISM(4),
    LIKELYHOOD(5);

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
    private final int type;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ScoutingTrait(int type) {
        this.type = type;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
