package app.ui;

import app.stats.EventAction;

// Maps each EventAction's ordinal to its case number in a switch over EventAction
public abstract class GameActionSwitchMap {
    /**
     * Indexed by EventAction.ordinal(). Each value is the case number a switch reads, from 1 to 26.
     * A constant left out keeps 0, which matches no case and reaches default. For example, DISMISS
     * maps to 12, so case 12 of that switch must handle DISMISS.
     */
    public static final int[] $SwitchMap$app$stats$EventAction;

    static {
        // Sized from values() when the class loads, so a newly added constant never causes an
        // out-of-bounds write; its entry simply stays 0 until it is mapped here.
        int[] map = new int[EventAction.values().length];
        // NoSuchFieldError is caught for each constant separately. A constant absent from the
        // EventAction class present at run time then leaves its slot at 0, instead of failing class
        // initialization and every switch that uses the map.
        try {
            map[EventAction.EDIT_GAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.RELOAD_GAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.UPLOAD_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.UPLOAD_STATS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.VIEW_SNIP_STATS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.LOCAL_PLAYBACK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.DOWNLOAD_MP4.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.VIEW_STATUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.OPEN_SNIPPER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.SHARE_LIVE_STREAM_URL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.SHARE_GAME.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.DISMISS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.BASEBALL_SCORING.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.BASKET_BALL_SCORING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.WEIGHT_LIFTING_SCORING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.TENNIS_SCORING.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.VOLLEYBALL_SCORING.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.FOOTBALL_SCORING.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.SCOREBOARD_INPUT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.ADD_TO_MYACCOUNT.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.END_GAME.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.DELETE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.RESTORE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.SET_AS_MASTER.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.VIEW_MASTER_DEVICE_STATUS.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventAction.SET_UP_KIOSK.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stats$EventAction = map;
    }
}
