/*
 * Builds a table that maps each LanSnipStatus ordinal to a case number from 1 to 7. Statuses that
 * are not listed keep the value 0.
 */
package app.ui4;

import app.stats.LanSnipStatus;

/** Maps LanSnipState ordinals to switch case indexes. */
public abstract class LanSnipStateMap {
    /**
     * Indexed by LanSnipStatus.ordinal(); assigned once, when the class is first initialised.
     */
    public static final int[] $SwitchMap$app$stats$LanSnipState;

    static {
        // Sized to the enum's current constant count, so every ordinal is a valid index.
        int[] is = new int[LanSnipStatus.values().length];
        // Each constant is guarded separately, so a constant missing at run time only leaves its
        // own slot at 0 and class initialisation does not fail.
        try {
            is[LanSnipStatus.LAN_SNIP_CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LanSnipStatus.LAN_SNIP_TRANSFERRED_TO_MASTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LanSnipStatus.LAN_SNIP_MASTER_RECEIVED_FILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LanSnipStatus.LAN_SNIP_MASTER_UPLOADED_TO_AWS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LanSnipStatus.LAN_SNIP_NOT_TRANSFERRED_TO_MASTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[LanSnipStatus.LAN_SNIP_CHILD_UPLOADED_TO_AWS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[LanSnipStatus.LAN_SNIP_FILE_NOT_FOUND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all slots are filled, so readers always see the complete table.
        $SwitchMap$app$stats$LanSnipState = is;
    }
}
