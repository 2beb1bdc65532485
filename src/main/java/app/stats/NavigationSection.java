package app.stats;

public enum NavigationSection {
    ORGANIZATION,
    GAMES,
    SHARED_GAMES,
    PUBLIC_GAMES,
    USERS,
    TEAMS,
    CUSTOM_TAGS,
    WHITEBOARDS,
    BLOCKS,
    SYNC_ALL;

    /**
     * Holds one GameSessionsReceiver instance, created when this enum class initializes.
     */
    public static final GameSessionsReceiver Companion = new GameSessionsReceiver();
    private static final g8.a_2 $ENTRIES = b4.k_2.p(values());

    public static g8.a_2 getEntries() {
        return $ENTRIES;
    }
}
