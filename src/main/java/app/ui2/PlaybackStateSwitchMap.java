/*
 * Lookup table from PlaybackState ordinals to switch cases 1–3 for PLAYING, PAUSED and STOPPED;
 * any other ordinal stays 0, and a missing constant is skipped.
 */
package app.ui2;

import app.stats.PlaybackState;

public abstract class PlaybackStateSwitchMap {
    public static final int[] $SwitchMap$app$stats$PlaybackState;

    static {
        int[] values = new int[PlaybackState.values().length];
        try {
            values[PlaybackState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[PlaybackState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[PlaybackState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$PlaybackState = values;
    }
}
