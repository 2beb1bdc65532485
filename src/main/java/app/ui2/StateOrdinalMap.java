package app.ui2;

import app.stats.RecordingAction;
import app.stats.RecordingState;

// Maps enum ordinals to switch case indices for the recording state and action enums.
public abstract class StateOrdinalMap {
    public static final int[] $SwitchMap$app$stats$RecordingState;
    public static final int[] $SwitchMap$app$stats$RecordingAction;

    static {
        // Indices are enum ordinals. A constant left unmapped keeps 0, which matches no case and
        // falls to default.
        int[] is = new int[RecordingState.values().length];
        // NoSuchFieldError is swallowed so a constant absent from the compiled enum only leaves
        // its slot at 0.
        try {
            is[RecordingState.ON_GOING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$RecordingState = is;
        int[] is1 = new int[RecordingAction.values().length];
        try {
            is1[RecordingAction.START_RECORDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RecordingAction.STOP_RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$RecordingAction = is1;
    }
}
