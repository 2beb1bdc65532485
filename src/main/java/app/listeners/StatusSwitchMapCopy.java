/*
 * Holds the same table as StatusSwitchMap, built the same way: SUCCESS maps to 1, FAILED to 2,
 * CANCELED to 3, and every other ordinal to 0.
 */
package app.listeners;

import app.stats.OperationResult;

public abstract class StatusSwitchMapCopy {
    // Maps OperationStatus ordinals to switch labels
    public static final int[] $SwitchMap$app$stats$OperationStatus;

    static {
        int[] labels = new int[OperationResult.values().length];
        // Each assignment is guarded alone, so one missing constant leaves only its own slot at 0.
        try {
            labels[OperationResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labels[OperationResult.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            labels[OperationResult.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$OperationStatus = labels;
    }
}
