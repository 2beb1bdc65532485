/*
 * Fills an array at class load, indexed by LibrarySection ordinal, with case numbers from 1 to 10,
 * so a switch can branch on a small integer for each section.
 */
package app.stats;

// Ordinal lookup table used by switches over LibrarySection.
public abstract class ViewTypeSwitchMap {
    public static final int[] $SwitchMap$app$stats$LibrarySection;

    static {
        // The array length follows the constant count at run time; a section not assigned below
        // keeps 0, which no case matches.
        int[] map = new int[LibrarySection.values().length];
        // Case numbers here are the ordinal plus one and differ from getCode: SCOUT at ordinal 2
        // gets 3, while its getCode gives 2.
        try {
            map[LibrarySection.EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LibrarySection.PRACTICES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LibrarySection.SCOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LibrarySection.TUTORIALS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LibrarySection.SHARED_WITH_ME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LibrarySection.PUBLIC_FILM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[LibrarySection.LIKED_FILM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[LibrarySection.LOCAL_FILM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[LibrarySection.MULTI_STATS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[LibrarySection.DELETED_FILM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$LibrarySection = map;
    }
}
