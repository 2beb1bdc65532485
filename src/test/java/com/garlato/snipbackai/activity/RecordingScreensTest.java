package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.room.DBRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs from the launcher against the replacements: recording a game with bookmarks,
 * the remote bookmarker, offline bookmarks, audio/video combining, snip uploads, the camera mount
 * over USB and the kiosk schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingScreensTest extends AppScreens {

    private static java.io.File s3Dir;

    /** Uploads go to the S3 replacement (never to a host the app names). */
    @org.junit.Before
    public void startS3() throws Exception {
        if (s3Dir == null) {
            s3Dir = java.nio.file.Files.createTempDirectory("s3").toFile();
            System.setProperty("snipback.s3", s3.S3Server.start(0, s3Dir).url());
        }
        // Each test is a new app process: the recorder's shared camera control and its counters start anew.
        app.ui2.RecorderFragment.cameraControl = null;
        com.garlato.snipbackai.control.CameraControl2.hqFileCount.set(0);
        com.garlato.snipbackai.control.CameraControl2.lqFileCount.set(0);
        com.garlato.snipbackai.control.CameraControl2.setRecordPressed(false);
        com.garlato.snipbackai.control.CameraControl2.setLensChanged(false);
        com.garlato.snipbackai.control.CameraControl2.setRecovering(false);
        com.garlato.snipbackai.control.CameraControl2.setFromPreview(false);
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    private SharedPreferences prefs() {
        return current.getSharedPreferences("ai_preferences", 0);
    }

    /** Signs a new coach in and makes a game of today for them on the backend. */
    private int gameOnBackend(String name, String email) throws Exception {
        backend.Backend.shared().createUser(name, email, "Right-pass1!");
        signInFromStart(email, "Right-pass1!");
        String reply = backend.Backend.shared().post(email, "api/game/saveGame", "name=Derby&organization_id=" + prefs().getInt("org_id", 0)
                + "&game_date=" + System.currentTimeMillis() / 1000 + "&user_id=" + prefs().getInt("user_id", 0));
        return new com.google.gson.JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("game").get("id").getAsInt();
    }

    /** The game's row on the games screen, and its options menu. */
    private void openGameOptions() throws Exception {
        tap("GAME");
        waitFor("game row", () -> findText(current.getWindow().getDecorView(), "Derby") != null);
        current.findViewById(R.id.more_action).performClick();
        settle();
    }

    /** RECORDER, past the battery reminder, the game's recorder button (and its reminder): the recorder for the game. */
    private app.ui2.RecorderFragment openRecorder() throws Exception {
        tap("RECORDER");
        tapInDialog("Continue");
        waitFor("game row", () -> current.findViewById(R.id.launch_recorder) != null && current.findViewById(R.id.launch_recorder).isShown());
        current.findViewById(R.id.launch_recorder).performClick();
        settle();
        tapInDialog("Continue");
        waitFor("recorder controls", () -> fragment(app.ui2.RecorderFragment.class) != null
                && fragment(app.ui2.RecorderFragment.class).recordButton.hasOnClickListeners()
                && fragment(app.ui2.RecorderFragment.class).recordButton.isEnabled());
        return fragment(app.ui2.RecorderFragment.class);
    }

    /** Record pressed: a session on the backend, then the camera records. */
    private void record(app.ui2.RecorderFragment recorder) throws Exception {
        recorder.recordButton.performClick();
        waitFor("recording", () -> recorder.recordingState == app.stats.SessionState.ON_GOING
                && app.ui2.RecorderFragment.cameraControl.isRecordingVideo());
    }

    /** The snips of the recorder's current session in the local DB. */
    private java.util.List<com.garlato.snipbackai.data.SnipsItem> snips(DBRepository db) {
        java.util.List<com.garlato.snipbackai.data.SnipsItem> list = new java.util.ArrayList<>();
        for (com.garlato.snipbackai.data.SnipsItem snip : db.getSnipsBySessionId(prefs().getInt("current_session", 0))) if (snip != null) list.add(snip);
        return list;
    }

    /** The recorder starts a session, the button and a remote's key bookmark, stopping makes the snip and ends the session. */
    @Test
    public void recordAGameAndBookmarkSnips() throws Exception {
        int gameId = gameOnBackend("Rita", "rita@example.org");
        app.ui2.RecorderFragment recorder = openRecorder();
        assertEquals("Derby", recorder.selectedGame.getText().toString());
        record(recorder);
        int session = prefs().getInt("current_session", 0);
        assertEquals("1", String.valueOf(backend.Backend.shared().record("sessions", session).get("status")));

        DBRepository db = new DBRepository(current);
        recorder.bookmarkGame.performClick();
        waitFor("bookmark stored", () -> bookmarks(db, gameId).size() == 1 && recorder.bookmarkGame.isEnabled());
        current.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        waitFor("remote trigger bookmark", () -> bookmarks(db, gameId).size() == 2);
        assertEquals(2, backendBookmarks(gameId).size());

        StartWalk.film(current, 2);
        recorder.stopGame.performClick();
        waitFor("end-game dialog", () -> shownDialogWith(R.id.end_game) != null);
        shownDialogWith(R.id.end_game).findViewById(R.id.end_game).performClick();
        waitFor("snip", () -> snips(db).size() == 1);
        assertTrue(snips(db).get(0).getFilename().matches("snipbackvideo_\\d+-" + prefs().getInt("unique_id", 0) + "_1\\.mp4"));
        waitFor("session ended", () -> "2".equals(String.valueOf(backend.Backend.shared().record("sessions", session).get("status"))));
        assertEquals(app.stats.SessionState.STOPPED, recorder.recordingState);
        waitFor("snip uploaded", () -> Integer.valueOf(1).equals(snips(db).get(0).getHighQualityUploaded()));
    }

    /** The network goes while a session records; stopping still offers to end the game (it ends offline). */
    @Test
    public void endGameIsOfferedWhenTheNetworkGoesWhileRecording() throws Exception {
        gameOnBackend("Nell", "nell@example.org");
        app.ui2.RecorderFragment recorder = openRecorder();
        record(recorder);
        StartWalk.setWifi(current, false);
        settle();
        org.robolectric.shadows.ShadowToast.reset();
        recorder.stopGame.performClick();
        waitFor("end-game dialog or a message", () -> shownDialogWith(R.id.end_game) != null
                || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), shownDialogWith(R.id.end_game));
    }

    /** Turning the recorder while a session records asks first; Yes deletes the session and turns the screen. */
    @Test
    public void changingOrientationWhileRecordingDeletesTheSession() throws Exception {
        gameOnBackend("Otto", "otto@example.org");
        app.ui2.RecorderFragment recorder = openRecorder();
        record(recorder);
        int session = prefs().getInt("current_session", 0);
        tap(current.findViewById(R.id.change_orientation));
        waitFor("the question", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        DBRepository db = new DBRepository(current);
        waitFor("session deleted", () -> backend.Backend.shared().record("sessions", session) == null && db.getSessionById(session) == null);
        assertEquals(null, recorder.currentSession);
        assertEquals(app.stats.SessionState.PAUSED, recorder.recordingState);
        assertEquals("landscape", prefs().getString("screen_orientation", ""));
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, current.getRequestedOrientation());
    }

    /** A recorded segment's video and the microphone's audio become one snip file with both streams. */
    @Test
    public void combinedSnipHasVideoAndAudio() throws Exception {
        gameOnBackend("Cora", "cora@example.org");
        app.ui2.RecorderFragment recorder = openRecorder();
        record(recorder);
        StartWalk.film(current, 2);
        recorder.recordButton.performClick();
        DBRepository db = new DBRepository(current);
        waitFor("snip", () -> snips(db).size() == 1);
        com.garlato.snipbackai.data.SnipsItem snip = snips(db).get(0);
        java.io.File uploaded = new java.io.File(s3Dir, "snipback-local/" + snip.getGameId() + "/" + snip.getSessionId() + "/" + snip.getFilename());
        // The upload may move the local file away at any time; once it is marked, S3's copy is whole.
        waitFor("snip uploaded", () -> Integer.valueOf(1).equals(snips(db).get(0).getHighQualityUploaded()));
        assertEquals(java.util.Arrays.asList("video", "audio"), streams(uploaded));
    }

    /** The recorder's snip goes up to S3 and is marked uploaded; one that failed goes up at the next start. */
    @Test
    public void snipsUploadAndPendingOnesGoUpLater() throws Exception {
        gameOnBackend("Uma", "uma@example.org");
        // The S3 server can't be reached at first.
        prefs().edit().putString("ai_aws_endpoint", "http://127.0.0.1:9").commit();
        app.ui2.RecorderFragment recorder = openRecorder();
        record(recorder);
        StartWalk.film(current, 2);
        recorder.recordButton.performClick();
        DBRepository db = new DBRepository(current);
        waitFor("snip", () -> snips(db).size() == 1);
        com.garlato.snipbackai.data.SnipsItem snip = snips(db).get(0);
        java.io.File uploaded = new java.io.File(s3Dir, "snipback-local/" + snip.getGameId() + "/" + snip.getSessionId() + "/" + snip.getFilename());
        waitFor("failed upload", () -> org.robolectric.shadows.ShadowLog.getLogsForTag("com.garlato.snipbackai.aws.AmazonUploader").stream()
                .anyMatch(l -> l.msg.startsWith("upload exp")));
        assertEquals(Integer.valueOf(0), db.getSnipBySnipId(snip.getId()).getHighQualityUploaded());
        assertTrue(!uploaded.exists());

        // S3 is back; the next start uploads the pending snip.
        prefs().edit().remove("ai_aws_endpoint").commit();
        closeApp();
        open(SplashScreen.class, null);
        waitFor("uploaded", () -> uploaded.length() > 0 && Integer.valueOf(1).equals(db.getSnipBySnipId(snip.getId()).getHighQualityUploaded()));
        assertTrue(db.getSnipBySnipId(snip.getId()).getActualUrl().endsWith("/snipback-local/" + snip.getGameId() + "/" + snip.getSessionId() + "/" + snip.getFilename()));
    }

    /** With the mount's adapter attached, a controller's pan and preset reach its port as the mount's commands; with none, nothing is sent. */
    @Test
    public void cameraMountCommandsReachTheUsbPort() throws Exception {
        backend.Backend.shared().createUser("Max", "max@example.org", "Right-pass1!");
        signInFromStart("max@example.org", "Right-pass1!");
        String mount = "{cameraMountTable}/" + prefs().getInt("unique_id", 0) + "/Current_Game";
        StartWalk.firebase(mount, "action=idle&status=0&game_id='0'&timestamp=1");
        StartWalk.firebase(mount, "action=left&status=0&game_id='0'&timestamp=2");
        settle();
        StartWalk.usb(current, true);
        settle();
        assertEquals("Mount Controller ready to access", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", StartWalk.usbReceived(current));
        StartWalk.firebase(mount, "action=right&status=0&game_id='0'&timestamp=3");
        settle();
        StartWalk.firebase(mount, "action=preset_1&status=0&game_id='0'&timestamp=4");
        settle();
        assertEquals("FF000002630065" + "FF003100000031", StartWalk.usbReceived(current));
    }

    /** A kiosk game scheduled for this device sets the alarm; when it goes off the recorder records that game. */
    @Test
    public void kioskScheduleStartsTheRecorder() throws Exception {
        int gameId = gameOnBackend("Kim", "kim@example.org");
        long now = System.currentTimeMillis() / 1000;
        StartWalk.firebase("{kioskGamesTable}/" + prefs().getInt("unique_id", 0) + "/" + gameId, "scheduledStartTime=" + now
                + "&scheduledEndTime=" + (now + 600) + "&timestamp=" + now + "&is_startnow=1&is_deleted=0");
        settle();
        android.app.AlarmManager alarms = current.getSystemService(android.app.AlarmManager.class);
        assertTrue(org.robolectric.Shadows.shadowOf(alarms).getScheduledAlarms().stream()
                .anyMatch(a -> a.operation != null && "kiosk_trigger_receiver".equals(org.robolectric.Shadows.shadowOf(a.operation).getSavedIntent().getAction())));
        waitFor("recorder", () -> fragment(app.ui2.RecorderFragment.class) != null);
        app.ui2.RecorderFragment recorder = fragment(app.ui2.RecorderFragment.class);
        waitFor("recording", () -> recorder.recordingState == app.stats.SessionState.ON_GOING);
        assertEquals("Derby", recorder.selectedGame.getText().toString());
        assertEquals(gameId, prefs().getInt("selected_game_id", 0));
    }

    @Test
    public void offlineBookmarksSyncWhenTheNetworkIsBack() throws Exception {
        int gameId = gameOnBackend("Olly", "olly@example.org");
        StartWalk.setWifi(current, false);
        openGameOptions();
        tapInDialog("Open Snipper");
        tapInDialog("Proceed");
        waitFor("offline bookmarker", () -> fragment(app.ui2.OfflineBookmarkFragment.class) != null);
        assertEquals("Derby", ((android.widget.TextView) current.findViewById(R.id.game_title)).getText().toString());
        DBRepository db = new DBRepository(current);
        current.findViewById(R.id.imageBtnBookMark).performClick();
        waitFor("first offline bookmark", () -> db.getOfflineBookmarks().size() == 1);
        current.findViewById(R.id.imageBtnBookMark).performClick();
        waitFor("second offline bookmark", () -> db.getOfflineBookmarks().size() == 2);
        assertEquals("Offline Snip Created", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(backendBookmarks(gameId).isEmpty());

        StartWalk.setWifi(current, true);
        waitFor("bookmarks on the backend", () -> backendBookmarks(gameId).size() == 2);
        waitFor("offline rows replaced", () -> db.getOfflineBookmarks().isEmpty() && bookmarks(db, gameId).size() == 2);
    }

    @Test
    public void remoteBookmarkerBookmarksForTheGamesCamera() throws Exception {
        int gameId = gameOnBackend("Bea", "bea@example.org");
        // Another device records the game: it is set to the game with its name and battery.
        long now = System.currentTimeMillis() / 1000;
        StartWalk.firebase("{gameToDeviceTable}/" + gameId + "/200002", "status=1&timestamp=" + now);
        StartWalk.firebase("{devicesTable}/200002", "deviceName=Court cam&gameId=" + gameId + "&batteryPercentage=80&timestamp=" + now);
        openGameOptions();
        tapInDialog("Open Snipper");
        waitFor("bookmarker", () -> fragment(app.ui2.BookmarkerFragment.class) != null);
        app.ui2.BookmarkerFragment bookmarker = fragment(app.ui2.BookmarkerFragment.class);
        waitFor("the game's camera in the list", () -> bookmarker.deviceAdapter != null && bookmarker.deviceAdapter.devices.stream().anyMatch(d -> "200002".equals(d.getDeviceId())));
        assertEquals("Derby", bookmarker.binding.titleLabel.getText().toString());
        // Colours 1 and 3 ticked: the bookmark carries their codes.
        bookmarker.binding.colorOne.performClick();
        bookmarker.binding.colorThree.performClick();
        bookmarker.binding.bookMarkCaptureSnip.performClick();
        waitFor("bookmark on the backend", () -> backendBookmarks(gameId).size() == 1);
        assertEquals("1,3", backendBookmarks(gameId).get(0).get("color_code"));
        waitFor("bookmark button back", () -> bookmarker.binding.bookMarkCaptureSnip.isEnabled());
        current.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        waitFor("remote trigger bookmark", () -> backendBookmarks(gameId).size() == 2);
        // The recording side's start, told through the game's session status.
        StartWalk.firebase("{gameSessionStatusTable}/" + gameId, "Status=3&timestamp=" + now);
        waitFor("recording started shown", () -> "Starting Recording".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The game's camera, long pressed in the snipper's camera list and renamed: this device keeps its own name. */
    @Test
    public void renamingTheGamesCameraFromTheSnipperKeepsThisDevicesName() throws Exception {
        int gameId = gameOnBackend("Bea", "bea@example.org");
        prefs().edit().putString("device_name", "Side cam").commit();
        long now = System.currentTimeMillis() / 1000;
        StartWalk.firebase("{gameToDeviceTable}/" + gameId + "/200002", "status=1&timestamp=" + now);
        StartWalk.firebase("{devicesTable}/200002", "deviceName=Court cam&gameId=" + gameId + "&batteryPercentage=80&timestamp=" + now);
        java.util.concurrent.atomic.AtomicBoolean replied = new java.util.concurrent.atomic.AtomicBoolean();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(current).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                replied.set(true);
            }
        }, new android.content.IntentFilter("update_Device_receiver"));
        openGameOptions();
        tapInDialog("Open Snipper");
        waitFor("bookmarker", () -> fragment(app.ui2.BookmarkerFragment.class) != null);
        waitFor("the game's camera in the list", () -> cameraRow(fragment(app.ui2.BookmarkerFragment.class).getView(), "(200002)") != null);
        cameraRow(fragment(app.ui2.BookmarkerFragment.class).getView(), "(200002)").performLongClick();
        settle();
        tapInDialog("Change device name");
        android.app.Dialog rename = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) rename.findViewById(R.id.input)).setText("Gym cam");
        rename.findViewById(R.id.okButton).performClick();
        waitFor("the backend's reply", replied::get);
        assertEquals("Side cam", prefs().getString("device_name", ""));
    }

    /** The bookmarker's voice note: held to record, played, stopped; the bookmark button uploads it, then bookmarks with its URL. */
    @Test
    public void remoteBookmarkerRecordsPlaysAndUploadsAVoiceNote() throws Exception {
        int gameId = gameOnBackend("Bea", "bea@example.org");
        openGameOptions();
        tapInDialog("Open Snipper");
        waitFor("bookmarker", () -> fragment(app.ui2.BookmarkerFragment.class) != null);
        app.ui2.BookmarkerFragment bookmarker = fragment(app.ui2.BookmarkerFragment.class);
        android.widget.CheckBox play = (android.widget.CheckBox) bookmarker.binding.btnPlay;
        hold(bookmarker.binding.recordHolder, 1500);
        waitFor("voice note", () -> bookmarker.getAppState().getAudioPath() != null && !bookmarker.getAppState().isRecording());
        play.performClick();
        waitFor("note playing", () -> bookmarker.getAppState().getState().state == app.stats.PlaybackState.PLAYING);
        bookmarker.binding.imageBtnStop.performClick();
        waitFor("play box cleared", () -> !play.isChecked());
        assertEquals(app.stats.PlaybackState.STOPPED, bookmarker.getAppState().getState().state);
        bookmarker.binding.bookMarkCaptureSnip.performClick();
        String object = System.getProperty("snipback.s3") + "/" + current.getString(R.string.aws_s3_bucket) + "/" + gameId + "/tmpRec.mp3";
        waitFor("note in S3", () -> inS3(object));
        waitFor("bookmark with the note", () -> backendBookmarks(gameId).size() == 1);
        assertEquals(object, backendBookmarks(gameId).get(0).get("audio_url"));
        bookmarker.binding.btnCancelTag.performClick();
        waitFor("bookmarker closed", () -> fragment(app.ui2.BookmarkerFragment.class) == null);
    }

    /** The game's bookmarks the backend holds. */
    private static java.util.List<java.util.Map<String, Object>> backendBookmarks(int gameId) {
        java.util.List<java.util.Map<String, Object>> list = new java.util.ArrayList<>();
        for (int id = 1; id < 100; id++) {
            java.util.Map<String, Object> b = backend.Backend.shared().record("bookmarks", id);
            if (b != null && String.valueOf(gameId).equals(String.valueOf(b.get("game_id")).replaceAll("\\.0$", ""))) list.add(b);
        }
        return list;
    }

    /** The dialog in front when it holds the view. */
    private static android.app.Dialog shownDialogWith(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    /** The kinds of the file's streams, as the host's ffprobe reads them. */
    private static java.util.List<String> streams(java.io.File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", file.getPath())
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return java.util.Arrays.asList(out.split("\\s+"));
    }

    /** The bookmarks of a game in the local DB. */
    private static java.util.List<com.garlato.snipbackai.data.BookmarksItem> bookmarks(DBRepository db, int gameId) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> db.getBookmarkByGameId(gameId, continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The long-pressable row of the shown view whose text holds the part (a camera row names its id so). */
    private static android.view.View cameraRow(android.view.View view, String part) {
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().toString().contains(part)) {
            while (!view.isLongClickable() && view.getParent() instanceof android.view.View) view = (android.view.View) view.getParent();
            return view;
        }
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = cameraRow(((android.view.ViewGroup) view).getChildAt(i), part);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps a text of the dialog in front. */
    private void tapInDialog(String text) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no dialog shows", dialog != null && dialog.isShowing());
        android.view.View target = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", target);
        while (!target.hasOnClickListeners() && target.getParent() instanceof android.view.View) target = (android.view.View) target.getParent();
        target.performClick();
        settle();
    }

    private <T extends androidx.fragment.app.Fragment> T fragment(Class<T> type) {
        if (!(current instanceof androidx.fragment.app.FragmentActivity)) return null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }
}
