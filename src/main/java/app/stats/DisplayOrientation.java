/*
 * Two display orientations, each paired with an integer type read through getType: PORTRAIT is 0
 * and LANDSCAPE is 1.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisplayOrientation {
    PORTRAIT(0),
    LANDSCAPE(1);

    private static final EnumEntries<DisplayOrientation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DisplayOrientation> getEntries() {
        return $ENTRIES;
    }

    /**
     * The type matches the constant's ordinal.
     */
    public final int getType() {
        return type;
    }

    private final int type;

    DisplayOrientation(int type) {
        this.type = type;
    }
}
