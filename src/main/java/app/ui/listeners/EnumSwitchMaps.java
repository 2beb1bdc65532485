/*
 * Builds, once in the static initializer, two int tables indexed by enum ordinal. They map each
 * listed ContentTab and LibrarySection constant to a case number starting at 1. Slots for
 * constants that are not listed stay 0.
 */
package app.ui.listeners;

import app.stats.ContentTab;
import app.stats.LibrarySection;

// Ordinal lookup tables used by switches over ContentTab and LibrarySection.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$stats$ContentTab;
    public static final int[] $SwitchMap$app$stats$LibrarySection;

    static {
        // The table is sized from values(), so every ordinal has a slot. Whatever the ordinals
        // are, GAME's slot gets 1, SCHEDULE's gets 2, and so on up to LIBRARY's 5.
        int[] contentTabs = new int[ContentTab.values().length];
        // A NoSuchFieldError is swallowed, which leaves that slot at 0 instead of stopping class
        // initialization.
        try {
            contentTabs[ContentTab.GAME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            contentTabs[ContentTab.SCHEDULE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            contentTabs[ContentTab.MEMBERS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            contentTabs[ContentTab.FOLLOWERS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            contentTabs[ContentTab.LIBRARY.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$app$stats$ContentTab = contentTabs;
        int[] librarySections = new int[LibrarySection.values().length];
        try {
            librarySections[LibrarySection.EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            librarySections[LibrarySection.PRACTICES.ordinal()] = 2;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            librarySections[LibrarySection.SCOUT.ordinal()] = 3;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$app$stats$LibrarySection = librarySections;
    }
}
