/*
 * Builds one lookup array when the class loads, so a switch over ItemAction can branch on the
 * stored case number read by ordinal.
 */
package app.ui;

import app.stats.ItemAction;

/**
 * Maps ItemAction ordinals to switch case numbers 1 to 3. Actions not listed stay 0.
 */
public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$stats$ItemAction;

    static {
        int[] mapping = new int[ItemAction.values().length];
        // Each assignment has its own guard, so if one constant is missing at run time the others
        // are still filled and that entry stays 0.
        try {
            mapping[ItemAction.DELETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ItemAction.SAVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ItemAction.COLOUR_PICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$stats$ItemAction = mapping;
    }
}
