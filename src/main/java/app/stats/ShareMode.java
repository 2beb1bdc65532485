/*
 * Five sharing modes whose codes do not follow declaration order (0, 6, 1, 8 and 7), so neither
 * ordinal nor position can stand in for getCode.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareMode {
    NOT_SHARED(0),
    SHARE_GAME_WITH_SNIPREEL(6),
    SHARE_GAME_WITHOUT_SNIPREEL(1),
    SHARE_GAME_WITH_SNIPREEL_PUBLIC(8),
    SHARE_SNIPREEL(7);

    private static final EnumEntries<ShareMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ShareMode> getEntries() {
        return $ENTRIES;
    }

    /**
     * For example, SHARE_GAME_WITHOUT_SNIPREEL is declared third and returns 1.
     */
    public final int getCode() {
        return code;
    }

    private final int code;

    ShareMode(int code) {
        this.code = code;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
