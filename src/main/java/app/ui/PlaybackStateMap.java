/*
 * Lookup table for switching on PlaybackState: PLAYING maps to 1, PAUSED to 2, STOPPED to 3, and
 * any other constant stays 0.
 */
package app.ui;

import app.stats.PlaybackState;

/* Maps PlaybackState ordinals to switch case numbers. */
public abstract class PlaybackStateMap {
    public static final int[] $SwitchMap$app$stats$PlaybackState;

    static {
        // Sized to the enum at class load; each NoSuchFieldError catch lets the table still build
        // if a named constant is absent at run time.
        int[] map = new int[PlaybackState.values().length];
        try {
            map[PlaybackState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlaybackState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlaybackState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$PlaybackState = map;
    }
}
