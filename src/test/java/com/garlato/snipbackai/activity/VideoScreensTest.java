package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.garlato.snipbackai.room.DBRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Jobs from the launcher against the REST and S3 replacements: a recorded game (a short
 * MP4 made with ffmpeg, stored in the S3 replacement, with its session, snip and bookmarks on the
 * backend) watched and cut in the players, live streams, two sessions side by side, highlight
 * reels, downloads and frame captures.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest extends AppScreens {

    /** A phone has an accelerometer (the main screen follows it to switch players by orientation). */
    @org.junit.Before
    public void addAccelerometer() {
        android.hardware.SensorManager sensors = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.hardware.SensorManager.class);
        org.robolectric.Shadows.shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
    }

    /** Wall-clock second the recorded session starts at; bookmarks are dated after it. */
    static final long T0 = 1_700_000_000L;

    private static s3.S3Server storage;
    private static File video;

    /** The recorded game: an 8 s MP4 (160x120, 10 fps, with sound) in the S3 replacement. */
    static synchronized String recordedVideoUrl() throws Exception {
        if (storage == null) {
            storage = s3.S3Server.start(0, java.nio.file.Files.createTempDirectory("s3").toFile());
            System.setProperty("snipback.s3", storage.url());
            video = File.createTempFile("game", ".mp4");
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-hide_banner", "-loglevel", "error", "-y",
                    "-f", "lavfi", "-i", "testsrc=duration=8:size=160x120:rate=10",
                    "-f", "lavfi", "-i", "sine=duration=8", "-shortest",
                    "-c:v", "libx264", "-pix_fmt", "yuv420p", "-g", "10", "-c:a", "aac", video.getAbsolutePath())
                    .inheritIO().start();
            assertEquals(0, ffmpeg.waitFor());
            File object = storage.object("games", "recorded/game-7_1.mp4");
            object.getParentFile().mkdirs();
            java.nio.file.Files.copy(video.toPath(), object.toPath());
        }
        return storage.url() + "/games/recorded/game-7_1.mp4";
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * A recorded game of the user's home organization on the backend (uploaded and streamed): one
     * session of camera 7 whose video is in S3 (8 s from T0), the snip the server cut from it, and bookmarks ending at the
     * given seconds of the session (2 s long each). Returns the game's id.
     */
    static int recordedGame(String email, String name, String orientation, int... bookmarkEnds) throws Exception {
        return game(email, name, orientation, null, bookmarkEnds);
    }

    /** The same game, broadcast live on the given stream when one is given (its session live, status 1). */
    static int game(String email, String name, String orientation, String liveStream, int... bookmarkEnds) throws Exception {
        return game(email, name, orientation, liveStream, false, bookmarkEnds);
    }

    /** With secondCamera, camera 8 recorded the same 8 s too (its own session, same video). */
    static int game(String email, String name, String orientation, String liveStream, boolean secondCamera, int... bookmarkEnds) throws Exception {
        backend.Backend server = backend.Backend.shared();
        String url = recordedVideoUrl();
        Object orgId = null;
        for (Map<String, Object> u : server.records("users")) {
            if (!email.equals(u.get("email"))) continue;
            for (Map<String, Object> m : server.records("org_members")) if (String.valueOf(m.get("user_id")).equals(String.valueOf(u.get("id")))) orgId = m.get("organization_id");
        }
        Object game = server.insert(email, "games", row("name", name, "organization_id", orgId, "game_date", T0,
                "unique_id", 7, "url", url, "isLiveBroadcasting", liveStream == null ? 0 : 1, "public", 0,
                "upload_status", liveStream == null ? 2 : 0, "stream_status", liveStream == null ? 2 : 1)).get("id");
        Object session = server.insert(email, "sessions", row("game_id", game, "organization_id", orgId, "unique_id", 7,
                "url", url, "created_date", (double) T0, "end_time", (double) T0 + 8, "duration", 8.0, "total_duration", 8.0,
                "status", liveStream == null ? 2 : 1, "count", 1, "orientation", orientation, "device_name", "Cam 7",
                "livestream_uid", "cam7", "rtmp_stream_url", liveStream == null ? "" : liveStream)).get("id");
        server.insert(email, "snips", row("id", "7-" + T0 * 1000, "game_id", game, "session_id", session, "unique_id", 7,
                "organization_id", orgId, "actual_url", url, "stream_url", url, "duration", 8.0, "actual_duration", 8.0,
                "segment_duration", 8.0, "order", 1, "status", 1));
        if (secondCamera) {
            server.insert(email, "sessions", row("game_id", game, "organization_id", orgId, "unique_id", 8,
                    "url", url, "created_date", (double) T0, "end_time", (double) T0 + 8, "duration", 8.0, "total_duration", 8.0,
                    "status", 2, "count", 1, "orientation", orientation, "device_name", "Cam 8", "livestream_uid", "cam8", "rtmp_stream_url", ""));
        }
        for (int end : bookmarkEnds) {
            server.insert(email, "bookmarks", row("game_id", game, "session_id", session, "organization_id", orgId,
                    "unique_id", 7, "preferred_view", 7, "bookmark_date", (double) (T0 + end), "duration", 2.0));
        }
        return ((Number) game).intValue();
    }

    /** The game's bookmarks on the backend, oldest first. */
    static List<Map<String, Object>> backendBookmarks(int gameId) {
        List<Map<String, Object>> of = new ArrayList<>();
        for (Map<String, Object> b : backend.Backend.shared().records("bookmarks")) if (String.valueOf(gameId).equals(String.valueOf(b.get("game_id")))) of.add(b);
        return of;
    }

    static List<com.garlato.snipbackai.data.BookmarksItem> bookmarks(DBRepository db, int gameId) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> db.getBookmarkByGameId(gameId, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    <T extends Fragment> T shown(Class<T> type) {
        return fragmentShown(type);
    }

    /** The games list opens a recorded game; its three bookmarks show; tapping one seeks the player there. */
    @Test
    public void watchRecordedGameAndJumpBetweenBookmarks() throws Exception {
        backend.Backend.shared().createUser("Vic", "vic@example.org", "Right-pass1!");
        int gameId = recordedGame("vic@example.org", "Final", "landscape", 3, 5, 7);
        signInFromStart("vic@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        androidx.recyclerview.widget.RecyclerView list = player.getBinding().bookmarkListView;
        waitFor("three bookmarks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        waitFor("the video loaded", () -> player.player != null && player.player.getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        // The like state's thumb goes on the like button, and the mute button keeps its own icon.
        assertTrue(org.robolectric.Shadows.shadowOf(player.getBinding().muteBtn.getDrawable()).getCreatedFromResId() != com.garlato.snipbackai.R.drawable.thumb_up);

        // Bookmark 2 ends 5 s into the session and lasts 2 s: the player jumps to 3 s.
        tap("2");
        waitFor("bookmark 2", () -> player.player.getCurrentPosition() >= 3000);
        long second = player.player.getCurrentPosition();
        assertTrue("at " + second, second < 5000);
        // Back to an earlier one.
        tap("1");
        waitFor("bookmark 1", () -> player.player.getCurrentPosition() < 3000);
        assertTrue(player.player.getCurrentPosition() >= 1000);
    }

    /** Turning the phone upright on a portrait camera's game opens the portrait player, which plays its bookmarks the same way. */
    @Test
    public void portraitCameraGameOpensThePortraitPlayer() throws Exception {
        backend.Backend.shared().createUser("Pia", "pia@example.org", "Right-pass1!");
        int gameId = recordedGame("pia@example.org", "Semi", "portrait", 3, 5, 7);
        signInFromStart("pia@example.org", "Right-pass1!");
        openGame(gameId);
        turnUpright();
        waitFor("portrait player", () -> shown(app.ui2.VideoPlayerFragment2.class) != null);
        app.ui2.VideoPlayerFragment2 player = shown(app.ui2.VideoPlayerFragment2.class);
        androidx.recyclerview.widget.RecyclerView list = player.getBottomBinding().recyclerView;
        waitFor("three bookmarks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        waitFor("the video loaded", () -> player.getPlayer() != null && player.getPlayer().getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        // The time bar and the total time span the game's video once it is ready.
        waitFor("the game's length", () -> "00:00:08".equals(player.getTotalPlayerTime().getText().toString()));

        // No session is widescreen, so the player takes the game's only camera (7) as its own.
        assertEquals(7, player.getCurrentCameraId());
        tap("2");
        waitFor("bookmark 2", () -> player.getPlayer().getCurrentPosition() >= 3000);
        assertTrue("at " + player.getPlayer().getCurrentPosition(), player.getPlayer().getCurrentPosition() < 5000);

        // A snip reel made of a picked tag: while the player's loop runs on, the tag is not taken for a weightlifting scorecard.
        player.getBookmarkAdapter2().selectedMappings.add(new com.garlato.snipbackai.data.BookmarkTagMapping(5, gameId, "Dunk", null, null, null, null, null, null));
        player.createSnipsReel("Dunks");
        long until = System.currentTimeMillis() + 1500;
        waitFor("the loop's turns", () -> System.currentTimeMillis() > until);
        assertTrue(String.valueOf(player.getBookmarkList()), player.getBookmarkList().isEmpty());
    }

    /**
     * The portrait player plays a bookmark of another camera on that camera: the camera switch
     * selects the bookmark it was tapped for (it read an unset index and failed before).
     */
    @Test
    public void portraitBookmarkOfAnotherCameraSwitchesToThatCamera() throws Exception {
        backend.Backend.shared().createUser("Pat", "pat@example.org", "Right-pass1!");
        int gameId = game("pat@example.org", "Quarter", "portrait", null, true, 3, 5);
        backend.Backend server = backend.Backend.shared();
        Map<String, Object> first = backendBookmarks(gameId).get(0);
        server.insert("pat@example.org", "bookmarks", row("game_id", gameId, "session_id", first.get("session_id"),
                "organization_id", first.get("organization_id"), "unique_id", 8, "preferred_view", 8,
                "bookmark_date", (double) (T0 + 7), "duration", 2.0));
        signInFromStart("pat@example.org", "Right-pass1!");
        openGame(gameId);
        turnUpright();
        waitFor("portrait player", () -> shown(app.ui2.VideoPlayerFragment2.class) != null);
        app.ui2.VideoPlayerFragment2 player = shown(app.ui2.VideoPlayerFragment2.class);
        androidx.recyclerview.widget.RecyclerView list = player.getBottomBinding().recyclerView;
        waitFor("three bookmarks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        waitFor("the video loaded", () -> player.getPlayer() != null && player.getPlayer().getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        waitFor("the game's length", () -> "00:00:08".equals(player.getTotalPlayerTime().getText().toString()));

        tap("3");
        waitFor("camera 8", () -> player.getCurrentCameraId() == 8);
        // The switch keeps the bookmark until camera 8's player is ready, which then plays it.
        waitFor("camera 8's player ready with the bookmark", () -> player.getCurrentBookmark() == null
                && player.getPlayer().getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        long at = player.getPlayer().getCurrentPosition();
        assertTrue("at " + at, at >= 5000 && at < 7000);
        assertEquals(2, player.selectedBookmarkIndex);
    }

    /** A highlight reel with a music mix opens in the reel player dialog; its two tabs switch the dialog's video between the reel and the mix. */
    @Test
    public void reelDialogTabsSwitchBetweenTheReelAndItsMusicMix() throws Exception {
        backend.Backend.shared().createUser("Rio", "rio@example.org", "Right-pass1!");
        int gameId = recordedGame("rio@example.org", "Bowl", "portrait", 3);
        signInFromStart("rio@example.org", "Right-pass1!");
        openGame(gameId);
        turnUpright();
        waitFor("portrait player", () -> shown(app.ui2.VideoPlayerFragment2.class) != null);
        app.ui2.VideoPlayerFragment2 player = shown(app.ui2.VideoPlayerFragment2.class);
        com.garlato.snipbackai.data.Highlights reel = new com.garlato.snipbackai.data.Highlights();
        reel.setGameId(gameId);
        reel.setFileName("http://127.0.0.1:9/reel.mp4");
        reel.setAudioMixUrl("http://127.0.0.1:9/reel_mix.mp4");
        player.onHighlightSelected(reel);
        settle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.media3.ui.PlayerView view = dialog.findViewById(com.garlato.snipbackai.R.id.video_view);
        waitFor("the reel", () -> view.getPlayer() != null && uriOf(view).endsWith("/reel.mp4"));

        android.widget.TextView withMusic = dialog.findViewById(com.garlato.snipbackai.R.id.btn_withmusic);
        withMusic.performClick();
        waitFor("the mix", () -> uriOf(view).endsWith("/reel_mix.mp4"));
        assertEquals(current.getColor(com.garlato.snipbackai.R.color.colorWhite), withMusic.getCurrentTextColor());

        dialog.findViewById(com.garlato.snipbackai.R.id.btn_withoutmusic).performClick();
        waitFor("the reel again", () -> uriOf(view).endsWith("/reel.mp4"));
        assertEquals(current.getColor(com.garlato.snipbackai.R.color.colorBlack), withMusic.getCurrentTextColor());
    }

    private static String uriOf(androidx.media3.ui.PlayerView view) {
        androidx.media3.common.MediaItem item = view.getPlayer().getCurrentMediaItem();
        return item == null ? "" : String.valueOf(item.localConfiguration.uri);
    }

    /** A bookmark made in the player at its time is stored on the backend and in the local DB. */
    @Test
    public void createBookmarkAtThePlayersTime() throws Exception {
        backend.Backend.shared().createUser("Bo", "bo@example.org", "Right-pass1!");
        int gameId = recordedGame("bo@example.org", "Cup", "landscape", 3, 5, 7);
        signInFromStart("bo@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        androidx.recyclerview.widget.RecyclerView list = player.getBinding().bookmarkListView;
        waitFor("three bookmarks", () -> list.getAdapter() != null && list.getChildCount() == 3);
        waitFor("the video loaded", () -> player.player.getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        tap("2");
        waitFor("bookmark 2", () -> player.player.getCurrentPosition() >= 3000);
        // Back to the whole game, then a bookmark there.
        tap("Cup");
        long at = player.currentPositionMs;
        current.findViewById(com.garlato.snipbackai.R.id.copy_url_btn).performClick();
        settle();
        tapInDialog("Bookmark");
        waitFor("the new bookmark on the backend", () -> backendBookmarks(gameId).size() == 4);
        Map<String, Object> made = backendBookmarks(gameId).get(3);
        // The player's whole seconds on the session's clock, and the 2 s the player adds.
        assertEquals(T0 + at / 1000 + 2, ((Number) made.get("bookmark_date")).longValue());
        assertEquals(7, ((Number) made.get("preferred_view")).intValue());
        assertEquals(gameId, ((Number) made.get("game_id")).intValue());
        DBRepository db = new DBRepository(current);
        waitFor("the new bookmark in the local DB", () -> bookmarks(db, gameId).size() == 4);
        assertEquals(T0 + at / 1000 + 2, bookmarks(db, gameId).get(3).getBookmarkDate(), 0.001);
    }

    /** The trim editor keeps the chosen start and end on the bookmark; sharing it cuts that clip with ffmpeg. */
    @Test
    public void trimABookmarkAndShareTheClip() throws Exception {
        backend.Backend.shared().createUser("Tom", "tom@example.org", "Right-pass1!");
        int gameId = recordedGame("tom@example.org", "Open", "landscape", 3, 5, 7);
        signInFromStart("tom@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        androidx.recyclerview.widget.RecyclerView list = player.getBinding().bookmarkListView;
        waitFor("three bookmarks", () -> list.getAdapter() != null && list.getChildCount() == 3);
        waitFor("the video loaded", () -> player.player.getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        tap("2");
        waitFor("bookmark 2", () -> player.player.getCurrentPosition() >= 3000);

        // The bookmark menu from the time label: Edit opens the trim editor around the bookmark.
        current.findViewById(com.garlato.snipbackai.R.id.current_player_time).performClick();
        settle();
        tapInPopup("Edit");
        assertEquals(android.view.View.VISIBLE, player.getBottomControlsBinding().getRoot().getVisibility());
        // The thumbs dragged to 2.5 s and 4.5 s of the session.
        player.getRangeSeekbar().setMinStartValue(2500f);
        player.getRangeSeekbar().setMaxStartValue(4500f);
        player.getRangeSeekbar().apply();
        current.findViewById(com.garlato.snipbackai.R.id.save_edit).performClick();
        settle();
        Object id = backendBookmarks(gameId).get(1).get("id");
        waitFor("the trimmed bookmark on the backend", () -> ((Number) backend.Backend.shared().record("bookmarks", id).get("duration")).doubleValue() == 2.0);
        assertEquals(T0 + 4.5, ((Number) backend.Backend.shared().record("bookmarks", id).get("bookmark_date")).doubleValue(), 0.001);

        // Share it: ffmpeg cuts the clip from the game video.
        DBRepository db = new DBRepository(current);
        waitFor("the trimmed bookmark in the local DB", () -> bookmarks(db, gameId).get(1).getDuration() == 2.0);
        tap("2");
        current.findViewById(com.garlato.snipbackai.R.id.current_player_time).performClick();
        settle();
        tapInPopup("Share");
        waitFor("the shared clip", () -> "Bookmark 2 of Open is ready to share".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Copied into the media store's Movies/Snipback/shares, named after its path (game, bookmark).
        File[] clips = new File(current.getCacheDir(), "media/Movies/Snipback/shares").listFiles((dir, name) -> name.endsWith("-" + gameId + "-" + id + ".mp4"));
        assertEquals(1, clips.length);
        assertEquals(2.0, duration(clips[0]), 0.15);
    }

    /** Sharing a bookmark whose snip is gone from S3 (404): the download fails and the user is told so. */
    @Test
    public void shareABookmarkWhoseSnipIsGone() throws Exception {
        backend.Backend.shared().createUser("Ray", "ray@example.org", "Right-pass1!");
        int gameId = recordedGame("ray@example.org", "Derby", "landscape", 3, 5, 7);
        signInFromStart("ray@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        androidx.recyclerview.widget.RecyclerView list = player.getBinding().bookmarkListView;
        waitFor("three bookmarks", () -> list.getAdapter() != null && list.getChildCount() == 3);
        waitFor("the video loaded", () -> player.player.getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        // The snip's file is not in S3 (same name, another folder).
        DBRepository db = new DBRepository(current);
        com.garlato.snipbackai.data.SnipsItem snip = db.getSnipBySnipId("7-" + T0 * 1000);
        snip.setActualUrl(storage.url() + "/games/missing/game-7_1.mp4");
        db.updateSnipItem(snip);
        tap("2");
        tap(player.getBinding().shareBtn);
        assertEquals("Bookmark will be ready to share shortly", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitFor("the failure", () -> "Bookmark share failed".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The duration of a video file in seconds, as ffprobe reads it. */
    static double duration(File video) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.getPath()).start();
        String out = new String(probe.getInputStream().readAllBytes()).trim();
        probe.waitFor();
        return Double.parseDouble(out);
    }

    static double durationOrZero(File video) {
        try {
            return duration(video);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Taps a text of the popup in front. */
    void tapInPopup(String text) throws Exception {
        tapInFrontPopup(text);
    }

    /** A game marked live opens the live player on its session's stream (HLS in the S3 replacement). */
    @Test
    public void liveGameOpensTheLivePlayerOnItsStream() throws Exception {
        backend.Backend.shared().createUser("Lia", "lia@example.org", "Right-pass1!");
        String stream = liveStream();
        int gameId = game("lia@example.org", "Derby", "landscape", stream);
        signInFromStart("lia@example.org", "Right-pass1!");
        tap("GAME");
        waitFor("the game in the list", () -> findText(current.getWindow().getDecorView(), "Derby") != null);
        tap("Derby");
        waitFor("the live player", () -> shown(app.ui2.LiveVideoPlayerFragment.class) != null);
        app.ui2.LiveVideoPlayerFragment live = shown(app.ui2.LiveVideoPlayerFragment.class);
        waitFor("the stream playing", () -> live.getPlayer() != null && live.getPlayer().getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        assertEquals(stream, live.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(stream, live.getCurrentUrl());
        // It plays: the position moves on.
        waitFor("the stream moving on", () -> live.getPlayer().getCurrentPosition() >= 1000);
    }

    /**
     * The live player's "watch mp4" opens the game player on the live snips: the gap before the
     * camera's second snip is stored as a missed snip of its session, starting after the first
     * snip's 8 s.
     */
    @Test
    public void liveGameMp4ViewStoresTheGapBetweenSnipsAsMissed() throws Exception {
        backend.Backend.shared().createUser("Moe", "moe@example.org", "Right-pass1!");
        int gameId = game("moe@example.org", "Derby", "landscape", liveStream());
        Map<String, Object> first = null;
        for (Map<String, Object> s : backend.Backend.shared().records("snips")) if (String.valueOf(gameId).equals(String.valueOf(s.get("game_id")))) first = s;
        backend.Backend.shared().insert("moe@example.org", "snips", row("id", "7-" + (T0 + 10) * 1000, "game_id", gameId, "session_id", first.get("session_id"),
                "unique_id", 7, "organization_id", first.get("organization_id"), "actual_url", first.get("actual_url"), "stream_url", first.get("stream_url"),
                "duration", 8.0, "actual_duration", 8.0, "segment_duration", 8.0, "order", 2, "status", 1));
        signInFromStart("moe@example.org", "Right-pass1!");
        tap("GAME");
        waitFor("the game in the list", () -> findText(current.getWindow().getDecorView(), "Derby") != null);
        tap("Derby");
        waitFor("the live player", () -> shown(app.ui2.LiveVideoPlayerFragment.class) != null);
        tap(current.findViewById(com.garlato.snipbackai.R.id.header_watch_mp4_stream));
        DBRepository db = new DBRepository(current);
        waitFor("the missed snip", () -> !db.getMissedSnipByGameId(gameId).isEmpty());
        com.garlato.snipbackai.data.MissedSnipsItem missed = db.getMissedSnipByGameId(gameId).get(0);
        assertEquals(String.valueOf(first.get("session_id")), String.valueOf(missed.getSessionId()));
        assertEquals(8.0, missed.getFrom(), 0.001);
    }

    /** A live stream as HLS (2 s segments of the recorded game) in the S3 replacement; its playlist URL. */
    static synchronized String liveStream() throws Exception {
        recordedVideoUrl();
        File dir = storage.object("games", "live/derby/index.m3u8").getParentFile();
        if (!new File(dir, "index.m3u8").exists()) {
            dir.mkdirs();
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-i", video.getPath(),
                    "-c", "copy", "-f", "hls", "-hls_time", "2", "-hls_list_size", "0", new File(dir, "index.m3u8").getPath()).inheritIO().start();
            assertEquals(0, ffmpeg.waitFor());
        }
        return storage.url() + "/games/live/derby/index.m3u8";
    }

    /** Two cameras of one game side by side, both at the selected bookmark's time; the total time is the bookmark's length from the start. */
    @Test
    public void twoSessionsSideBySideAtTheBookmark() throws Exception {
        backend.Backend.shared().createUser("Max", "max@example.org", "Right-pass1!");
        int gameId = game("max@example.org", "Semis", "landscape", null, true, 3, 5, 7);
        signInFromStart("max@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        androidx.recyclerview.widget.RecyclerView list = player.getBinding().bookmarkListView;
        waitFor("three bookmarks", () -> list.getAdapter() != null && list.getChildCount() == 3);
        waitFor("the video loaded", () -> player.player.getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        tap("2");
        // The total time as the multi view shows it once set up with both sessions, before playback moves.
        String[] totalAtSetup = new String[1];
        ((AppMainActivity) current).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, Fragment f, android.view.View v, android.os.Bundle state) {
                if (f instanceof app.ui2.MultiViewFragment)
                    totalAtSetup[0] = ((android.widget.TextView) v.findViewById(com.garlato.snipbackai.R.id.total_time)).getText().toString();
            }
        }, true);
        current.findViewById(com.garlato.snipbackai.R.id.stacked_play_btn).performClick();
        settle();
        waitFor("the multi-view", () -> shown(app.ui2.MultiViewFragment.class) != null);
        // Bookmark 2 lasts 2 s.
        assertEquals("00:00:02", totalAtSetup[0]);
        androidx.media3.ui.PlayerView left = current.findViewById(com.garlato.snipbackai.R.id.left_player_view);
        androidx.media3.ui.PlayerView right = current.findViewById(com.garlato.snipbackai.R.id.right_player_view);
        // Bookmark 2 starts 3 s into both cameras' sessions.
        waitFor("both players at the bookmark", () -> left.getPlayer() != null && right.getPlayer() != null
                && left.getPlayer().getCurrentPosition() >= 3000 && right.getPlayer().getCurrentPosition() >= 3000);
        assertTrue(left.getPlayer().getCurrentPosition() < 5000);
        assertTrue(right.getPlayer().getCurrentPosition() < 5000);
        org.junit.Assert.assertNotSame(left.getPlayer(), right.getPlayer());
    }

    /** Taps a text of the dialog in front, as a finger would. */
    void tapInDialog(String text) throws Exception {
        tapInFrontDialog(text);
    }

    /** The phone turned upright, as its accelerometer reports it (gravity along y). */
    void turnUpright() throws Exception {
        android.hardware.SensorManager sensors = current.getSystemService(android.hardware.SensorManager.class);
        org.robolectric.Shadows.shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0.3f, 9.8f, 0.1f}).build());
        settle();
    }

    /** The game's video downloads into the app's folder (DownloadService), its progress broadcast as it goes. */
    @Test
    public void downloadTheGameVideoWithProgress() throws Exception {
        backend.Backend.shared().createUser("Dee", "dee@example.org", "Right-pass1!");
        int gameId = recordedGame("dee@example.org", "League", "landscape", 3, 5, 7);
        signInFromStart("dee@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        waitFor("the video loaded", () -> player.player.getPlaybackState() == androidx.media3.common.Player.STATE_READY);
        List<Float> progress = new ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(current).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, android.content.Intent intent) {
                progress.add(intent.getFloatExtra("progress", -1f));
            }
        }, new android.content.IntentFilter("video_download_progress_receiver"));
        // Share, then the game's video.
        current.findViewById(com.garlato.snipbackai.R.id.share_btn).performClick();
        settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.garlato.snipbackai.R.id.secondOptionButton).performClick();
        settle();
        assertEquals("Game video will be ready to share shortly", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitFor("the downloaded game video", () -> !progress.isEmpty() && progress.get(progress.size() - 1) >= 100f);
        // Watermarked into the media store's Movies/Snipback/shares, named after the game, session and camera.
        File shares = new File(current.getCacheDir(), "media/Movies/Snipback/shares");
        waitFor("the shared video", () -> shares.list() != null && shares.list().length == 1);
        File shared = shares.listFiles()[0];
        assertTrue(shared.getName(), shared.getName().startsWith(gameId + "-") && shared.getName().endsWith(".mp4"));
        waitFor("the whole video", () -> Math.abs(durationOrZero(shared) - 8.0) < 0.2);
        assertTrue(progress.toString(), progress.contains(100f));
    }

    /** The system's job service, recording each job that the service says is finished. */
    @org.robolectric.annotation.Implements(android.app.job.JobService.class)
    public static class ShadowFinishedJobs extends org.robolectric.shadows.ShadowJobService {
        static final List<android.app.job.JobParameters> finished = java.util.Collections.synchronizedList(new ArrayList<>());

        @Override
        @org.robolectric.annotation.Implementation
        protected void jobFinished(android.app.job.JobParameters params, boolean wantsReschedule) {
            finished.add(params);
            super.jobFinished(params, wantsReschedule);
        }
    }

    /** Two game videos downloaded side by side by the one download service: each job is finished once its own video is in the shares. */
    @Test
    @org.robolectric.annotation.Config(shadows = ShadowFinishedJobs.class)
    public void twoDownloadsOnOneServiceFinishEachJob() throws Exception {
        String url = recordedVideoUrl();
        open(SplashScreen.class, null);
        waitFor("sign-in screen", () -> current instanceof ActivitySignIn);
        ShadowFinishedJobs.finished.clear();
        com.garlato.snipbackai.services.DownloadService service = org.robolectric.Robolectric.buildService(com.garlato.snipbackai.services.DownloadService.class).create().get();
        List<android.app.job.JobParameters> jobs = new ArrayList<>();
        for (String name : new String[]{"First", "Second"}) {
            android.os.PersistableBundle extras = new android.os.PersistableBundle();
            extras.putString("streamUrl", url);
            extras.putString("outputPath", new File(current.getCacheDir(), name + "-1.mp4").getPath());
            extras.putString("gameName", name);
            android.app.job.JobParameters params = new android.app.job.JobParameters(null, "", name.hashCode(), extras, null, null, 0,
                    false, false, false, null, null, null);
            jobs.add(params);
            service.onStartJob(params);
        }
        File shares = new File(current.getCacheDir(), "media/Movies/Snipback/shares");
        waitFor("both videos", () -> shares.list() != null && shares.list().length == 2 && ShadowFinishedJobs.finished.size() == 2);
        assertEquals(new java.util.HashSet<>(jobs), new java.util.HashSet<>(ShadowFinishedJobs.finished));
    }

    /** The bookmarks merged into one highlight reel: the merge service's video in the S3 replacement, registered on the backend. */
    @Test
    public void mergeBookmarksIntoAHighlightReel() throws Exception {
        backend.Backend.shared().createUser("Rey", "rey@example.org", "Right-pass1!");
        int gameId = recordedGame("rey@example.org", "Cup final", "landscape", 3, 5, 7);
        signInFromStart("rey@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        androidx.recyclerview.widget.RecyclerView list = player.getBinding().bookmarkListView;
        waitFor("three bookmarks", () -> list.getAdapter() != null && list.getChildCount() == 3);
        tap("Edit");
        tap("Merge");
        waitFor("the reel on the backend", () -> highlights(gameId).size() == 1 && highlights(gameId).get(0).get("fileName") != null);
        Map<String, Object> reel = highlights(gameId).get(0);
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> b : backendBookmarks(gameId)) ids.add(b.get("id"));
        assertEquals(ids.get(0) + "," + ids.get(1) + "," + ids.get(2), String.valueOf(reel.get("bookmarkIds")).replace(" ", ""));
        // The merge's answer (its status) is the screen's last word.
        waitFor("the merge's answer", () -> "Reel will be ready to share shortly".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Three bookmarks of 2 s each, joined.
        File stored = storage.object("highlights", gameId + "/reel_" + reel.get("id") + ".mp4");
        assertEquals(storage.url() + "/highlights/" + gameId + "/reel_" + reel.get("id") + ".mp4", reel.get("fileName"));
        assertEquals(6.0, duration(stored), 0.3);
        // The reel shared from the player's reel list: its link (with audio) goes to the share chooser.
        current.findViewById(com.garlato.snipbackai.R.id.menu_btn).performClick();
        settle();
        android.view.View[] share = new android.view.View[1];
        waitFor("the reel's share button", () -> {
            android.widget.PopupWindow reels = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return reels != null && (share[0] = reels.getContentView().findViewById(com.garlato.snipbackai.R.id.share_btn)) != null;
        });
        share[0].performClick();
        settle();
        tapInFrontDialog("Share link");
        settle();
        // Tapped without settle, which would follow, and so drop, the chooser that another app answers.
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "With audio").performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(current).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(highlights(gameId).get(0).get("shorturl_with_audio"), send.getStringExtra(android.content.Intent.EXTRA_TEXT));
    }

    /**
     * A frame captured from the player in each of two games: each a snapshot row of the
     * game in the local DB and a picture; the dashboard's snapshot gallery lists both, filters by
     * game and shows the one tapped full screen.
     */
    @Test
    public void captureFramesAndBrowseTheSnapshotGallery() throws Exception {
        backend.Backend.shared().createUser("Sol", "sol@example.org", "Right-pass1!");
        int first = recordedGame("sol@example.org", "Opener", "landscape", 3, 5, 7);
        int second = recordedGame("sol@example.org", "Closer", "landscape", 3, 5, 7);
        signInFromStart("sol@example.org", "Right-pass1!");
        DBRepository db = new DBRepository(current);
        int[] games = {first, second};
        for (int i = 0; i < 2; i++) {
            app.ui2.VideoPlayerFragment player = openGame(games[i]);
            androidx.recyclerview.widget.RecyclerView list = player.getBinding().bookmarkListView;
            waitFor("three bookmarks", () -> list.getAdapter() != null && list.getChildCount() == 3);
            waitFor("the video loaded", () -> player.player.getPlaybackState() == androidx.media3.common.Player.STATE_READY);
            tap("2");
            current.findViewById(com.garlato.snipbackai.R.id.still_capture_btn).performClick();
            settle();
            assertEquals("Frame Saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            int count = i + 1;
            waitFor("the snapshot row", () -> db.getSnapshotsByUserId(userId()).size() == count);
            while (shown(app.ui2.DashboardFragment.class) == null) {
                ((AppMainActivity) current).getOnBackPressedDispatcher().onBackPressed();
                settle();
            }
        }
        List<com.garlato.snipbackai.data.SnapshotCaptureData> rows = db.getSnapshotsByUserId(userId());
        assertEquals(first, (int) rows.get(0).getGameId());
        assertEquals(second, (int) rows.get(1).getGameId());
        assertTrue(rows.get(0).getImagePath(), new File(rows.get(0).getImagePath()).length() > 0);

        // The gallery: both, then the first game's alone, then its snapshot full screen.
        tap("SNAPSHOT");
        app.ui2.SnapshotGalleryFragment gallery = shown(app.ui2.SnapshotGalleryFragment.class);
        androidx.recyclerview.widget.RecyclerView grid = gallery.binding.snapshotList;
        waitFor("both snapshots", () -> grid.getAdapter() != null && grid.getChildCount() == 2);
        gallery.binding.gameSpinner.setSelection(StartWalk.itemShowing(gallery.binding.gameSpinner, "Opener"));
        settle();
        waitFor("the first game's snapshot", () -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0).findViewById(com.garlato.snipbackai.R.id.thumbnail));
        assertEquals(android.view.View.VISIBLE, gallery.binding.snapshotPager.getVisibility());
        assertEquals(rows.get(0).getImagePath(), gallery.getPagerAdapter().items.get(gallery.binding.snapshotPager.getCurrentItem()).getImagePath());
    }

    int userId() {
        return current.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).getInt("user_id", 0);
    }

    static List<Map<String, Object>> highlights(int gameId) {
        List<Map<String, Object>> of = new ArrayList<>();
        for (Map<String, Object> h : backend.Backend.shared().records("highlights")) if (String.valueOf(gameId).equals(String.valueOf(h.get("game_id")))) of.add(h);
        return of;
    }

    void dump() {
        StringBuilder out = new StringBuilder("DUMP\n");
        collect(current.getWindow().getDecorView(), out);
        System.out.println(out + "toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static void collect(android.view.View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) out.append("  text: ").append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
    }
}
