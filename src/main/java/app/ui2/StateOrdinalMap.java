/*
 * Holds two lookup tables, indexed by enum ordinal, that turn SessionState and RecordingCommand
 * values into small case numbers for switch statements.
 */
package app.ui2;

import app.stats.RecordingCommand;
import app.stats.SessionState;

// Maps enum ordinals to switch case indices for the recording state and action enums.
public abstract class StateOrdinalMap {
    public static final int[] $SwitchMap$app$stats$RecordingState;
    public static final int[] $SwitchMap$app$stats$RecordingAction;

    static {
        // Each table is sized to the full enum, so constants not listed here map to 0, which
        // matches no case. Each try skips an entry if that constant is absent from the enum at
        // runtime.
        int[] is = new int[SessionState.values().length];
        try {
            is[SessionState.ON_GOING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SessionState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SessionState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$RecordingState = is;
        int[] is1 = new int[RecordingCommand.values().length];
        try {
            is1[RecordingCommand.START_RECORDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RecordingCommand.STOP_RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$RecordingAction = is1;
    }
}
