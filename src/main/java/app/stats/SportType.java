/*
 * Eight sport kinds with codes 1 to 7 and 9, with no constant taking 8. fromCode resolves a code
 * through SportTypeMapper, which defaults to GENERIC.
 */
package app.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SportType {
    GENERIC(1),
    WEIGHT_LIFTING(2),
    BASKETBALL(3),
    BASEBALL(4),
    VOLLEYBALL(5),
    TENNIS(6),
    FOOTBALL(7),
    HOCKEY(9);

    private static final EnumEntries<SportType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SportType> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }

    private final int code;

    SportType(int code) {
        this.code = code;
    }

    public static final SportTypeMapper Companion = new SportTypeMapper();

    /**
     * Code 8 or 0, for example, returns GENERIC rather than failing.
     */
    public static SportType fromCode(int code) {
        return SportTypeMapper.fromCode(code);
    }
}
