/*
 * Maps each Corner ordinal to a switch case number from 1 to 4.
 */
package app.download2;

import corner.Corner;

public abstract class CornerSwitchMapHolder {
    // Case index for each Corner ordinal
    public static final int[] $SwitchMap$h0$c;

    static {
        int[] switchMap = new int[Corner.values().length];
        // A constant missing at runtime throws NoSuchFieldError, and its own try leaves that slot
        // at 0 without failing class setup.
        try {
            switchMap[Corner.LEFT_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Corner.LEFT_BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Corner.RIGHT_TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Corner.RIGHT_BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$h0$c = switchMap;
    }
}
