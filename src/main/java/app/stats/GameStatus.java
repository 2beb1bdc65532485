/*
 * Tracks a game's processing status as an integer code. Declaration order differs from code order:
 * GAME_STATUS_UPDATED is 2 and GAME_STATUS_AWS_AI_STARTED is 1.
 */
package app.stats;

public enum GameStatus {
    GAME_STATUS_CREATE(0),
    GAME_STATUS_UPDATED(2),
    GAME_STATUS_AWS_AI_STARTED(1),
    GAME_STATUS_AWS_URL_CREATED(3),
    GAME_STATUS_AI_RESPONDED(4),
    GAME_STATUS_STAT(5);

    private final int code;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    GameStatus(int code) {
        this.code = code;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
