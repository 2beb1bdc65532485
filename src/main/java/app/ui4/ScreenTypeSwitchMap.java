/*
 * Builds a lookup table from ScreenType ordinal to a case number from 1 to 18, so a switch can
 * branch on a screen type through plain ints. Each constant is written inside its own
 * NoSuchFieldError catch, so a constant that is missing at runtime leaves its slot at 0 and does
 * not stop the class from loading. Any ordinal not listed also stays 0, which matches no case. The
 * table is filled once in the static initializer and only then stored in the public field.
 */
package app.ui4;

import app.stats.ScreenType;

/** Maps each ScreenType ordinal to its case index for switch statements. */
public abstract class ScreenTypeSwitchMap {
    /**
     * Callers index this array by type.ordinal(), and a result of 0 means the type has no listed
     * case.
     */
    public static final int[] $SwitchMap$app$stats$ScreenType;

    static {
        // The array is sized from the enum's own values at runtime, so every ordinal is a valid
        // index even if constants are added.
        int[] ordinals = new int[ScreenType.values().length];
        try {
            // RECORDER maps to case 1, and each later constant takes the next number, ending with
            // WEBPAGE at 18.
            ordinals[ScreenType.RECORDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.GAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.LOCAL_GAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.GALLERY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.USERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.TEAMS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.CUSTOM_TAGS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.SNIPPER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.SNIPBACK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.SNAPSHOT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.RECRUIT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.SETTINGS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.ORG_SETTINGS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.FACILITY_CAMERAS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.SNIP_COLLECTION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.LIBRARY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.PLAYBOOK.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScreenType.WEBPAGE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry is written, so readers never see a table
        // that is partly filled.
        $SwitchMap$app$stats$ScreenType = ordinals;
    }
}
