/*
 * Lists LAN modes with integer values 0 to 2 and converts in both directions. getTitles builds
 * display titles from the constant names, and fromValue maps a value back to its constant.
 */
package app.stats;

import java.util.ArrayList;
import java.util.List;

public enum LanMode {
    LAN_MODE_OFF(0),
    LAN_MODE_ON(1),
    LAN_HQ_LQ(2);

    private final int value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    LanMode(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final List<String> getTitles() {
        LanMode[] lanModeArr = values();
        ArrayList<String> arrayList = new ArrayList<>(lanModeArr.length);
        for (LanMode lanMode : lanModeArr) {
            // Underscores become spaces using case-sensitive matching; for example, LAN_HQ_LQ
            // becomes "LAN HQ LQ".
            arrayList.add(kotlin.text.StringsKt.replace(lanMode.name(), "_", " ", false));
        }
        return arrayList;
    }

    public final int getValue() {
        return this.value;
    }

    public final LanMode fromValue(int value) {
        if (value == LAN_MODE_OFF.value) {
            return LAN_MODE_OFF;
        }
        if (value == LAN_MODE_ON.value) {
            return LAN_MODE_ON;
        }
        if (value == LAN_HQ_LQ.value) {
            return LAN_HQ_LQ;
        }
        // Any value other than 0, 1 or 2 raises IllegalArgumentException instead of returning a
        // default.
        throw new IllegalArgumentException("Unknown LanModeType: " + value);
    }
}
