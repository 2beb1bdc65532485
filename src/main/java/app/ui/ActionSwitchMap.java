package app.ui;

import app.stats.EditorAction;

/**
 * Maps EditorAction ordinals to switch case numbers 1 to 3. Actions not listed stay 0.
 */
public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$stats$EditorAction;

    static {
        int[] mapping = new int[EditorAction.values().length];
        // Catching NoSuchFieldError leaves an entry at 0 if a constant is gone, instead of failing
        // class initialisation.
        try {
            mapping[EditorAction.DELETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[EditorAction.SAVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[EditorAction.COLOUR_PICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$stats$EditorAction = mapping;
    }
}
