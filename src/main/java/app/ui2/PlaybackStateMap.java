/*
 * Builds, once when the class loads, an int table indexed by PlaybackState ordinal that maps
 * PLAYING to case 1, PAUSED to case 2 and STOPPED to case 3.
 */
package app.ui2;

import app.stats.PlaybackState;

// Switch indices for PlaybackState constants
public abstract class PlaybackStateMap {
    public static final int[] $SwitchMap$model$PlaybackState;

    static {
        int[] ordinals = new int[PlaybackState.values().length];
        // Each store is guarded, so a constant missing at run time leaves its slot at 0 and the
        // other cases still work.
        try {
            ordinals[PlaybackState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$PlaybackState = ordinals;
    }
}
