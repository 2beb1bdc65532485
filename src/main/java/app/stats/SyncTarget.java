package app.stats;

/**
 * What one sync step downloads; DownloadCoroutine maps each constant to its case number.
 */
public enum SyncTarget {
    ORGANIZATION,
    GAMES,
    SHARED_GAMES,
    PUBLIC_GAMES,
    USERS,
    TEAMS,
    CUSTOM_TAGS,
    WHITEBOARDS,
    BLOCKS,
    SYNC_ALL
}
