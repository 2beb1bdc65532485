/*
 * Maps each OperationResult ordinal to a case number (SUCCESS 1, FAILED 2, CANCELED 3) for switch
 * statements. Ordinals without an entry stay 0, and NoSuchFieldError is swallowed when a constant
 * is absent at runtime.
 */
package app.ui2;

import app.stats.OperationResult;

public abstract class ResultStatusSwitchMap {
    public static final int[] $SwitchMap$app$stats$ResultStatus;

    static {
        int[] map = new int[OperationResult.values().length];
        try {
            map[OperationResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OperationResult.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OperationResult.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$ResultStatus = map;
    }
}
