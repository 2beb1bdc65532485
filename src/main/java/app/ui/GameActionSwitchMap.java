package app.ui;

import app.stats.GameAction;

// Maps each GameAction's ordinal to its case number in a switch over GameAction
public abstract class GameActionSwitchMap {
    /**
     * Indexed by GameAction.ordinal(). Each value is the case number a switch reads, from 1 to 26.
     * A constant left out keeps 0, which matches no case and reaches default. For example, DISMISS
     * maps to 12, so case 12 of that switch must handle DISMISS.
     */
    public static final int[] $SwitchMap$app$stats$GameAction;

    static {
        // Sized from values() when the class loads, so a newly added constant never causes an
        // out-of-bounds write; its entry simply stays 0 until it is mapped here.
        int[] map = new int[GameAction.values().length];
        // NoSuchFieldError is caught for each constant separately. A constant absent from the
        // GameAction class present at run time then leaves its slot at 0, instead of failing class
        // initialization and every switch that uses the map.
        try {
            map[GameAction.EDIT_GAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.RELOAD_GAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.UPLOAD_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.UPLOAD_STATS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.VIEW_SNIP_STATS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.LOCAL_PLAYBACK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.DOWNLOAD_MP4.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.VIEW_STATUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.OPEN_SNIPPER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.SHARE_LIVE_STREAM_URL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.SHARE_GAME.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.DISMISS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.BASEBALL_SCORING.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.BASKET_BALL_SCORING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.WEIGHT_LIFTING_SCORING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.TENNIS_SCORING.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.VOLLEYBALL_SCORING.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.FOOTBALL_SCORING.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.SCOREBOARD_INPUT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.ADD_TO_MYACCOUNT.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.END_GAME.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.DELETE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.RESTORE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.SET_AS_MASTER.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.VIEW_MASTER_DEVICE_STATUS.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameAction.SET_UP_KIOSK.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$GameAction = map;
    }
}
