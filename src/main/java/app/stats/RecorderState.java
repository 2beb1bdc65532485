/*
 * Three recorder states, AWAY, PAUSED and RECORDING, with codes 0 to 2; RecorderStateMapper turns
 * a code back into a state.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecorderState {
    AWAY(0),
    PAUSED(1),
    RECORDING(2);

    private static final EnumEntries<RecorderState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RecorderState> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }

    private final int code;

    RecorderState(int code) {
        this.code = code;
    }

    /**
     * Its fromCode is static, so this instance holds no state.
     */
    public static final RecorderStateMapper Companion = new RecorderStateMapper();
}
