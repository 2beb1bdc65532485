/*
 * Static lookup table that turns RecordingCommand ordinals into the case numbers 1 and 2 used by
 * switches over that enum.
 */
package app.ui2;

import app.stats.RecordingCommand;

public abstract class RecordingActionMap {
    // Maps enum ordinals to the case labels of switches over RecordingCommand
    public static final int[] $SwitchMap$app$stats$RecordingCommand;

    static {
        // Sized to the enum, so every constant other than the two listed keeps 0.
        int[] ordinals = new int[RecordingCommand.values().length];
        // NoSuchFieldError is caught so the table still builds if a constant is absent at runtime;
        // that slot stays 0.
        try {
            ordinals[RecordingCommand.START_RECORDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RecordingCommand.STOP_RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$RecordingCommand = ordinals;
    }
}
