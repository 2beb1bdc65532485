package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.TabletVideoPlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs on a tablet (sw800dp, landscape): the tablet player (TabletVideoPlayerFragment) opened
 * from GAMES/TEAMS on a recorded game of the REST and S3 replacements (VideoScreensTest's game: an
 * 8 s video, one camera session, bookmarks on the backend).
 */
@RunWith(RobolectricTestRunner.class)
// A 1280x800 dp tablet held landscape (with only sw800dp the host's screen is 320 px high and the games list gets no room).
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class TabletPlayerScreensTest extends AppScreens {

    /** GAMES/TEAMS, the organization's games, the game: the tablet player with its snips loaded and its video ready. */
    TabletVideoPlayerFragment openOnTablet(int gameId, int snips) throws Exception {
        openGame(TabletVideoPlayerFragment.class, gameId, "GAMES/TEAMS", "Org-All Teams");
        TabletVideoPlayerFragment player = fragmentShown(TabletVideoPlayerFragment.class);
        RecyclerView list = player.getBinding().bookmarkListView;
        waitFor(snips + " snips in the panel", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == snips && list.getChildCount() == snips);
        waitFor("the video loaded", () -> player.player != null && player.player.getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        return player;
    }

    /** The tablet player lists the game's three bookmarks in its snips panel; tapping one seeks there. */
    @Test
    public void watchRecordedGameAndJumpBetweenBookmarks() throws Exception {
        backend.Backend.shared().createUser("Tia", "tia@example.org", "Right-pass1!");
        int gameId = VideoScreensTest.recordedGame("tia@example.org", "Final", "landscape", 3, 5, 7);
        signInFromStart("tia@example.org", "Right-pass1!");
        TabletVideoPlayerFragment player = openOnTablet(gameId, 3);

        // Bookmark 2 ends 5 s into the session and lasts 2 s: the player jumps to 3 s.
        tap("2");
        waitFor("bookmark 2", () -> player.player.getCurrentPosition() >= 3000);
        assertTrue("at " + player.player.getCurrentPosition(), player.player.getCurrentPosition() < 5000);
    }

    /**
     * A bookmark made on the whole game at the player's time is stored on the backend and in
     * the local DB; the time label's menu's Edit trims a snip to the chosen start and end.
     */
    @Test
    public void createBookmarkAndTrimASnip() throws Exception {
        backend.Backend.shared().createUser("Ben", "ben@example.org", "Right-pass1!");
        int gameId = VideoScreensTest.recordedGame("ben@example.org", "Cup", "landscape", 3, 5, 7);
        signInFromStart("ben@example.org", "Right-pass1!");
        TabletVideoPlayerFragment player = openOnTablet(gameId, 3);
        tap("2");
        waitFor("bookmark 2", () -> player.player.getCurrentPosition() >= 3000);
        // Back to the whole game, then a bookmark there.
        tap("Cup");
        tap("Bookmark");
        long at = player.currentPositionMs;
        tapInFrontDialog("Bookmark");
        waitFor("the new bookmark on the backend", () -> VideoScreensTest.backendBookmarks(gameId).size() == 4);
        java.util.Map<String, Object> made = VideoScreensTest.backendBookmarks(gameId).get(3);
        // The player's whole seconds on the session's clock, and the 2 s the player adds.
        assertEquals(VideoScreensTest.T0 + at / 1000 + 2, ((Number) made.get("bookmark_date")).longValue());
        assertEquals(7, ((Number) made.get("preferred_view")).intValue());
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("the new bookmark in the local DB", () -> VideoScreensTest.bookmarks(db, gameId).size() == 4);

        // Snip 2's menu: Edit opens the trim editor around it; the thumbs go to 2.5 s and 4.5 s.
        // The list is filled again after the new bookmark is stored.
        waitFor("snip 2 listed", () -> findText(current.getWindow().getDecorView(), "2") != null);
        tap("2");
        waitFor("bookmark 2", () -> player.player.getCurrentPosition() >= 3000);
        // The snip's menu from the time label, as on the phone.
        current.findViewById(com.garlato.snipbackai.R.id.current_player_time).performClick();
        settle();
        tapInFrontPopup("Edit");
        assertEquals(android.view.View.VISIBLE, player.getBottomControlsBinding().getRoot().getVisibility());
        player.getRangeSeekbar().setMinStartValue(2500f);
        player.getRangeSeekbar().setMaxStartValue(4500f);
        player.getRangeSeekbar().apply();
        current.findViewById(com.garlato.snipbackai.R.id.save_edit).performClick();
        settle();
        Object id = VideoScreensTest.backendBookmarks(gameId).get(1).get("id");
        waitFor("the trimmed bookmark on the backend", () -> ((Number) backend.Backend.shared().record("bookmarks", id).get("duration")).doubleValue() == 2.0);
        assertEquals(VideoScreensTest.T0 + 4.5, ((Number) backend.Backend.shared().record("bookmarks", id).get("bookmark_date")).doubleValue(), 0.001);
    }

    /** Back while the snips panel is slid out slides it in again and keeps the player; the next back leaves it. */
    @Test
    public void backSlidesTheSnipsPanelInBeforeLeaving() throws Exception {
        backend.Backend.shared().createUser("Kai", "kai@example.org", "Right-pass1!");
        int gameId = VideoScreensTest.recordedGame("kai@example.org", "Derby", "landscape", 3);
        signInFromStart("kai@example.org", "Right-pass1!");
        TabletVideoPlayerFragment player = openOnTablet(gameId, 1);
        tap("Snips panel");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(TabletVideoPlayerFragment.animateOnBack);
        assertEquals(player.sideBar.getMeasuredWidth(), player.sideBar.getTranslationX(), 0.5f);

        current.onBackPressed();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(player, fragmentShown(TabletVideoPlayerFragment.class));
        assertEquals(0f, player.sideBar.getTranslationX(), 0.5f);
        assertTrue(!TabletVideoPlayerFragment.animateOnBack);

        current.onBackPressed();
        settle();
        assertEquals(null, fragmentShown(TabletVideoPlayerFragment.class));
    }

    /** The highlight button's create-reel dialog: Edit (the tablet's kind of the dialog's callback) opens the snips panel's edit bar. */
    @Test
    public void highlightReelDialogEditOpensTheSnipsEditBar() throws Exception {
        backend.Backend.shared().createUser("Lee", "lee@example.org", "Right-pass1!");
        int gameId = VideoScreensTest.recordedGame("lee@example.org", "Semi", "landscape", 3, 5);
        signInFromStart("lee@example.org", "Right-pass1!");
        TabletVideoPlayerFragment player = openOnTablet(gameId, 2);
        current.findViewById(com.garlato.snipbackai.R.id.highlight_btn).performClick();
        settle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to create highlight reel with 2 items",
                ((android.widget.TextView) dialog.findViewById(com.garlato.snipbackai.R.id.txt_label)).getText().toString());
        dialog.findViewById(com.garlato.snipbackai.R.id.btn_edit).performClick();
        settle();
        assertTrue(!dialog.isShowing());
        assertEquals(android.view.View.VISIBLE, player.bookmarkBinding.likelyhoodBar.getVisibility());
        assertTrue(player.isAdapterRefreshing());
    }

    /** Below API 34 the whiteboard needs only the microphone: with it granted, the first tap on the whiteboard button opens the board. */
    @Test
    public void whiteboardBelowApi34OpensWithTheMicrophoneOnly() throws Exception {
        backend.Backend.shared().createUser("Wyn", "wyn@example.org", "Right-pass1!");
        int gameId = VideoScreensTest.recordedGame("wyn@example.org", "Cup", "landscape", 3);
        signInFromStart("wyn@example.org", "Right-pass1!");
        TabletVideoPlayerFragment player = openOnTablet(gameId, 1);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        org.robolectric.Shadows.shadowOf(app).denyPermissions(android.Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION);
        assertEquals(android.view.View.GONE, player.getBinding().drawView.getVisibility());
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 33);
        try {
            player.getBinding().whiteboardBtn.performClick();
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 35);
        }
        settle();
        assertEquals("the whiteboard after one tap", android.view.View.VISIBLE, player.getBinding().drawView.getVisibility());
    }

    /** On a tablet: the top bar's link button sends the game's short link (the backend's share code) to a chooser. */
    @Test
    public void shareTheGameLinkFromTheTopBar() throws Exception {
        backend.Backend.shared().createUser("Ria", "ria@example.org", "Right-pass1!");
        int gameId = VideoScreensTest.recordedGame("ria@example.org", "League", "landscape", 3);
        signInFromStart("ria@example.org", "Right-pass1!");
        openOnTablet(gameId, 1);
        current.findViewById(com.garlato.snipbackai.R.id.copy_url_btn).performClick();
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(current).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
        String link = String.valueOf(backend.Backend.shared().record("games", gameId).get("short_url"));
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT), send.getStringExtra(android.content.Intent.EXTRA_TEXT).contains(link));
    }
}
