/*
 * Builds, once at class load, a table that maps SessionState ordinals to switch case numbers 1 to
 * 3; any ordinal not listed keeps 0.
 */
package app.ui2;

import app.stats.SessionState;

// Maps SessionState ordinals to the case indices used by switch statements.
public abstract class SessionStateSwitchMap {
    public static final int[] $SwitchMap$app$stats$SessionState;

    static {
        int[] ordinals = new int[SessionState.values().length];
        // Catching NoSuchFieldError lets the table still load if a constant is absent at runtime.
        try {
            ordinals[SessionState.ON_GOING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[SessionState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[SessionState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$stats$SessionState = ordinals;
    }
}
