/*
 * Lookup tables that turn enum constants into small case numbers for switch statements. Each array
 * is indexed by ordinal. $SwitchMap$app$stats$RecordingAction maps the three recording commands to
 * 1, 2 and 3. $SwitchMap$app$stats$GameStatus maps only ON_GOING to 1. Every other constant stays
 * 0.
 */
package app.ui2;

import app.stats.RecordingCommand;
import app.stats.SessionState;


public abstract class RecordingStateSwitchMap {
    public static final int[] $SwitchMap$app$stats$RecordingAction;
    public static final int[] $SwitchMap$app$stats$GameStatus;

    static {
        int[] iArr = new int[RecordingCommand.values().length];
        // Each lookup is wrapped so that a constant missing from the enum at run time leaves its
        // slot at 0 instead of failing class initialisation.
        try {
            iArr[RecordingCommand.START_RECORDING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RecordingCommand.STOP_RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RecordingCommand.ONLY_PREVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$stats$RecordingAction = iArr;
        int[] iArr2 = new int[SessionState.values().length];
        try {
            iArr2[SessionState.ON_GOING.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$stats$GameStatus = iArr2;
    }
}
