package app.ui2;

import app.stats.PlaybackState;

// Maps PlaybackState ordinals to switch case indexes.
public abstract class PlaybackStateSwitchMap2 {
    /**
     * Indexed by PlaybackState ordinal: PLAYING 1, PAUSED 2, STOPPED 3. Any other constant stays
     * 0. A missing constant is caught rather than failing class initialisation.
     */
    public static final int[] $SwitchMap$app$stats$PlaybackState;

    static {
        int[] iArr = new int[PlaybackState.values().length];
        try {
            iArr[PlaybackState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$PlaybackState = iArr;
    }
}
