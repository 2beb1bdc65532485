/*
 * Fills a table at class load that maps each SyncTarget ordinal to a case number from 1 to 10. A
 * switch can then branch on that dense small integer rather than on the enum itself, so the table
 * must be complete before any such switch runs.
 */
package app.stats;

// Ordinal lookup table used by switches over SyncTarget.
public abstract class DownloadCoroutine {
    public static final int[] $SwitchMap$app$stats$SyncTarget;

    static {
        // The array is sized by the constant count at run time; any constant not assigned below
        // keeps 0, which matches no case.
        int[] map = new int[SyncTarget.values().length];
        // Each entry sits in its own try, so a constant missing at run time only leaves its slot
        // at 0 instead of failing class initialisation.
        try {
            map[SyncTarget.ORGANIZATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncTarget.GAMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncTarget.SHARED_GAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncTarget.PUBLIC_GAMES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncTarget.USERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncTarget.TEAMS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncTarget.CUSTOM_TAGS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncTarget.WHITEBOARDS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncTarget.BLOCKS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncTarget.SYNC_ALL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$SyncTarget = map;
    }
}
