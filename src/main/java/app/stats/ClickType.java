/*
 * Names three click gestures, each paired with a fixed integer 0, 1 or 2 read through getValue.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ClickType {
    SINGLE_CLICK(0),
    LONG_CLICK(1),
    STOP_LONG_CLICK(2);

    private static final EnumEntries<ClickType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ClickType> getEntries() {
        return $ENTRIES;
    }

    /**
     * The value equals the constant's ordinal for all three gestures.
     */
    public final int getValue() {
        return value;
    }

    private final int value;

    ClickType(int value) {
        this.value = value;
    }
}
