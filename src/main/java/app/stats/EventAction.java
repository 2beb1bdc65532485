/*
 * Lists the actions offered for an event, each with a display label and an integer code. Codes are
 * not in declaration order: SET_AS_MASTER, VIEW_MASTER_DEVICE_STATUS and SET_UP_KIOSK take 24 to
 * 26 even though they are declared fourth to sixth, and no constant uses code 6.
 */
package app.stats;

public enum EventAction {
    EDIT_GAME("Edit Event", 0),
    RELOAD_GAME("Reload Event", 1),
    UPLOAD_VIDEO("Upload Video", 2),
    SET_AS_MASTER("Set as Master", 24),
    VIEW_MASTER_DEVICE_STATUS("View Master Device Status", 25),
    SET_UP_KIOSK("Set Up Kiosk", 26),
    LOCAL_PLAYBACK("Local Playback", 3),
    UPLOAD_STATS("Upload Statistics", 4),
    VIEW_SNIP_STATS("View Snipback Statistics", 5),
    DOWNLOAD_MP4("Download MP4", 7),
    VIEW_STATUS("View Status", 8),
    OPEN_SNIPPER("Bookmark Event", 9),
    SHARE_LIVE_STREAM_URL("Copy Livestream URL", 10),
    SHARE_GAME("Share Event", 11),
    BASEBALL_SCORING("Baseball Scoring", 12),
    BASKET_BALL_SCORING("Basketball Scoring", 13),
    WEIGHT_LIFTING_SCORING("Weight Lifting Scoring", 14),
    TENNIS_SCORING("Tennis Scoring", 15),
    VOLLEYBALL_SCORING("Volleyball Scoring", 16),
    FOOTBALL_SCORING("Football Scoring", 17),
    SCOREBOARD_INPUT("Scoreboard Input", 18),
    ADD_TO_MYACCOUNT("Add to my Account", 19),
    END_GAME("End Event", 20),
    DELETE("Delete", 21),
    RESTORE("Restore", 22),
    DISMISS("Dismiss", 23);

    public static final Companion Companion = new Companion();

    /**
     * Empty nested class; its single instance is exposed through the Companion field.
     */
    public static final class Companion {
    }
    private final int code;
    private final String displayName;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Arguments come label first, then code, so a new constant is written as NAME("Label", code);
     * nothing here checks that codes stay unique.
     */
    EventAction(String displayName, int code) {
        this.displayName = displayName;
        this.code = code;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
