/*
 * Maps each PlaybackState ordinal to a case number for switch statements: PLAYING 1, PAUSED 2,
 * STOPPED 3. Any other constant stays 0.
 */
package app.ui2;

import app.stats.PlaybackState;

public abstract class PlayerStateMap {
    public static final int[] $SwitchMap$app$stats$PlaybackState;

    static {
        int[] mapping = new int[PlaybackState.values().length];
        // Each NoSuchFieldError catch lets the table still build if that named constant is missing
        // from the enum at run time.
        try {
            mapping[PlaybackState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$PlaybackState = mapping;
    }
}
