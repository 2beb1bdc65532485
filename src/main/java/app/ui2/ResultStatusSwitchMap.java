package app.ui2;

import app.stats.ResultStatus;

/**
 * Case numbers 1 to 3 keyed by ResultStatus ordinal. Other constants stay 0, and a constant
 * missing at run time is skipped instead of failing class initialisation.
 */
public abstract class ResultStatusSwitchMap {
    public static final int[] $SwitchMap$app$stats$ResultStatus;

    static {
        int[] map = new int[ResultStatus.values().length];
        try {
            map[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResultStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResultStatus.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$ResultStatus = map;
    }
}
