/*
 * Nine preset slots with codes 101 to 109; each slot's code is 100 plus its number.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PresetSlot {
    PRESET_1(101),
    PRESET_2(102),
    PRESET_3(103),
    PRESET_4(104),
    PRESET_5(105),
    PRESET_6(106),
    PRESET_7(107),
    PRESET_8(108),
    PRESET_9(109);

    private static final EnumEntries<PresetSlot> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PresetSlot> getEntries() {
        return $ENTRIES;
    }

    /**
     * For example, PRESET_4 returns 104. No reverse lookup from a code is defined here.
     */
    public final int getCode() {
        return code;
    }

    private final int code;

    PresetSlot(int code) {
        this.code = code;
    }

    /**
     * Companion declares no members.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
