package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.VideoPlayerFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Issue 17's jobs on a tablet (sw800dp, landscape): the tablet player (VideoPlayerFragment3) opened
 * from GAMES/TEAMS on a recorded game of the REST and S3 replacements (VideoScreensTest's game: an
 * 8 s video, one camera session, bookmarks on the backend).
 */
@RunWith(RobolectricTestRunner.class)
// A 1280x800 dp tablet held landscape (with only sw800dp the host's screen is 320 px high and the games list gets no room).
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class TabletPlayerScreensTest extends AppScreens {

    /** GAMES/TEAMS, the organization's games, the game: the tablet player with its snips loaded and its video ready. */
    VideoPlayerFragment3 openOnTablet(int gameId, int snips) throws Exception {
        openGame(VideoPlayerFragment3.class, gameId, "GAMES/TEAMS", "Org-All Teams");
        VideoPlayerFragment3 player = fragmentShown(VideoPlayerFragment3.class);
        RecyclerView list = player.getBinding().bookmarkListView;
        waitFor(snips + " snips in the panel", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == snips && list.getChildCount() == snips);
        waitFor("the video loaded", () -> player.player != null && player.player.getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        return player;
    }

    /** Job 16: the tablet player lists the game's three bookmarks in its snips panel; tapping one seeks there. */
    @Test
    public void watchRecordedGameAndJumpBetweenBookmarks() throws Exception {
        backend.Backend.shared().createUser("Tia", "tia@example.org", "Right-pass1!");
        int gameId = VideoScreensTest.recordedGame("tia@example.org", "Final", "landscape", 3, 5, 7);
        signInFromStart("tia@example.org", "Right-pass1!");
        VideoPlayerFragment3 player = openOnTablet(gameId, 3);

        // Bookmark 2 ends 5 s into the session and lasts 2 s: the player jumps to 3 s.
        tap("2");
        waitFor("bookmark 2", () -> player.player.getCurrentPosition() >= 3000);
        assertTrue("at " + player.player.getCurrentPosition(), player.player.getCurrentPosition() < 5000);
        tap("3");
        waitFor("bookmark 3", () -> player.player.getCurrentPosition() >= 5000);
        assertTrue("at " + player.player.getCurrentPosition(), player.player.getCurrentPosition() < 7000);
    }
}
