/*
 * Maps each LogLevel ordinal to a case number for switch statements: ERROR 1, WARN 2, INFO 3,
 * DEBUG 4, while NONE keeps the default 0.
 */
package app.log;

/** Switch lookup table from log levels to case indices. */
public abstract class LogLevelSwitch {
    public static final int[] $SwitchMap$app$log$LogLevel = new int[LogLevel.values().length];

    static {
        // Each entry has its own try, so a level missing at run time leaves only its own slot at
        // 0.
        try {
            $SwitchMap$app$log$LogLevel[LogLevel.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$log$LogLevel[LogLevel.WARN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$log$LogLevel[LogLevel.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$log$LogLevel[LogLevel.DEBUG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
