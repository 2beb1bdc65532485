package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.garlato.snipbackai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs from the launcher's screens against the replacements:
 * the battery reminder of the RECORDER tile, organizations from the dashboard header, settings,
 * sign-out and the update check, the cleanup service, remote device control and Firebase mirroring.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest extends AppScreens {

    private SharedPreferences prefs() {
        return current.getSharedPreferences("ai_preferences", 0);
    }

    private void back() throws Exception {
        current.onBackPressed();
        settle();
    }

    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The battery reminder's Disable opens the system setting, Don't-remind is stored, Continue goes on. */
    @Test
    public void batteryReminderButtonsDoWhatTheirListenersSay() throws Exception {
        backend.Backend.shared().createUser("Bea", "dash.bea@example.org", "Right-pass1!");
        signInFromStart("dash.bea@example.org", "Right-pass1!");

        tap("RECORDER");
        Dialog reminder = shownDialog();
        assertNotNull(reminder);
        assertEquals("Battery Optimization", ((TextView) reminder.findViewById(R.id.txt_title)).getText().toString());
        reminder.findViewById(R.id.btn_disable).performClick();
        Intent setting = shadowOf(current).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, setting.getAction());
        assertFalse(reminder.isShowing());

        tap("RECORDER");
        reminder = shownDialog();
        tap(reminder.findViewById(R.id.layer_dont_remind));
        assertTrue(((android.widget.CheckBox) reminder.findViewById(R.id.checkBox)).isChecked());
        assertTrue(prefs().getBoolean("show_battery_optimization_reminder", false));
        tap(reminder.findViewById(R.id.btn_continue));
        assertFalse(reminder.isShowing());
        assertEquals("Please choose game", ShadowToast.getTextOfLatestToast());
        waitFor("games screen", () -> shows(app.ui2.GamesDashboardFragment.class));

        // Told not to remind, the tile goes straight on to the recorder flow, also after a restart.
        closeApp();
        open(SplashScreen.class, null);
        waitFor("dashboard", () -> tiles().contains("SETTINGS"));
        ShadowDialog.reset();
        tap("RECORDER");
        assertNull(shownDialog());
        waitFor("games screen", () -> shows(app.ui2.GamesDashboardFragment.class));
    }

    /**
     * On a phone: each tile a super admin (CONTROLLER/SNIPPER) gets opens its screen with its
     * own content, in the home organization (MY PUBLIC PAGE) and in a second one where the user
     * coaches (USERS, TEAMS, FACILITY CAMERAS, and TEAM WEBPAGE once a team is chosen).
     */
    @Test
    public void everyPhoneTileOpensItsScreen() throws Exception {
        backend.Backend.shared().createUser("Tia", "dash.tia@example.org", "Right-pass1!");
        String made = backend.Backend.shared().post("dash.tia@example.org", "api/organization/create", "name=Lions");
        int lions = com.google.gson.JsonParser.parseString(made).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("organization").get("id").getAsInt();
        backend.Backend.shared().setRole("dash.tia@example.org", app.stats.UserRole.SUPER_ADMIN.getRoleId());
        backend.Backend.shared().addFacilityRoom(lions, "Court 9", 501, "Cam A");
        backend.Backend.shared().post("dash.tia@example.org", "api/team/create", "name=Otters&organization_id=" + lions);
        signInFromStart("dash.tia@example.org", "Right-pass1!");
        backend.Backend.shared().post("dash.tia@example.org", "api/game/saveGame", "name=Derby&organization_id=" + prefs().getInt("org_id", 0));
        // The home organization's tiles (the list is built again when the dashboard shows again).
        tap("SETTINGS");
        back();

        openTile("LOCAL GAME", app.ui2.LocallySavedGamesFragment.class, "No games saved on this device");
        back();
        openTile("CUSTOM TAGS", app.ui2.CustomTagsDashboardFragment.class, "TAG LISTS");
        back();
        openTile("LIBRARY", app.ui3.LibraryFragment.class, "WHITEBOARDS");
        back();
        openTile("CONTROLLER/SNIPPER", app.ui2.ExposureGamesFragment.class, "Exposure games");
        back();
        openTile("MY PUBLIC PAGE", app.ui2.WebpageFragment.class, null);
        assertEquals(backend.Backend.shared().url() + "dash.tia@example.org", webPage());
        back();
        openTile("SETTINGS", app.ui2.SettingsFragment.class, String.valueOf(prefs().getInt("unique_id", 0)));
        back();
        openTile("GAME", app.ui2.GamesDashboardFragment.class, "Derby");
        // The games screen keeps the back key (AppMainActivity.onBackPressed): the app starts again.
        closeApp();
        open(SplashScreen.class, null);
        waitFor("dashboard", () -> tiles().contains("SETTINGS"));

        tap(current.findViewById(R.id.spnr_select_organization));
        tap("Lions");
        assertFalse(tiles().contains("MY PUBLIC PAGE"));
        openTile("USERS", app.ui2.WebpageFragment.class, "Users");
        assertTrue(webPage(), webPage().startsWith(backend.Backend.shared().url() + "authentication/"));
        back();
        openTile("TEAMS", app.ui2.WebpageFragment.class, "Teams");
        back();
        openTile("FACILITY CAMERAS", app.ui2.FacilityManagementFragment.class, "Court 9");
        back();
        tap(current.findViewById(R.id.spnr_select_team));
        tap("Otters");
        openTile("TEAM WEBPAGE", app.ui2.WebpageFragment.class, null);
        assertTrue(webPage(), webPage().startsWith(backend.Backend.shared().url()));
    }

    /** On a tablet: the tiles only a tablet lists, and CUSTOM TAGS, open the tablet's screens. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw800dp-land")
    public void tabletTilesOpenTheTabletScreens() throws Exception {
        backend.Backend.shared().createUser("Tom", "dash.tom@example.org", "Right-pass1!");
        signInFromStart("dash.tom@example.org", "Right-pass1!");
        assertFalse(tiles().contains("LOCAL GAME") || tiles().contains("USERS") || tiles().contains("LIBRARY"));

        openTile("CUSTOM TAGS", app.ui2.CustomTagsDashboardFragment2.class, "TAG LISTS");
        back();
        openTile("SNIP COLLECTIONS", app.controller.SnipCollectionDashboardFragment.class, null);
        back();
        openTile("GAMES/TEAMS", app.ui.listeners.GamesTeamsFragment.class, "Games / Teams");
        back();
        waitFor("dashboard", () -> dashboard() != null);
    }

    /** Taps an enabled tile and waits for its screen to show the given text (null: any). */
    private void openTile(String tile, Class<? extends androidx.fragment.app.Fragment> screen, String content) throws Exception {
        waitFor("tile " + tile, () -> dashboard() != null && tiles().contains(tile));
        android.view.View label = findText(current.getWindow().getDecorView(), tile);
        if (label == null) label = scrollToText(current.getWindow().getDecorView(), tile);
        assertTrue(tile + " is enabled", label.isEnabled());
        tap(label);
        waitFor(tile + "'s screen", () -> shows(screen) && (content == null || findText(current.getWindow().getDecorView(), content) != null));
    }

    private String webPage() throws Exception {
        waitFor("a web page", () -> loadedPage() != null);
        return loadedPage();
    }

    private String loadedPage() {
        android.webkit.WebView web = find(current.getWindow().getDecorView(), android.webkit.WebView.class);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An organization made from the header is listed there; switching moves header, preferences and tiles. */
    @Test
    public void organizationCreatedAndSwitchedFromTheHeader() throws Exception {
        // The create dialog is offered to a few user ids only (DashboardFragment.onSelectionChanged).
        backend.Backend.shared().setNextUserId(3452);
        backend.Backend.shared().createUser("Ola", "dash.ola@example.org", "Right-pass1!");
        signInFromStart("dash.ola@example.org", "Right-pass1!");
        int home = prefs().getInt("org_id", 0);

        tap(current.findViewById(R.id.spnr_select_organization));
        tap("Add New Organisation");
        Dialog create = shownDialog();
        create.findViewById(R.id.createButton).performClick();
        assertEquals("enter organisation name", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isShowing());
        ((EditText) create.findViewById(R.id.orgNameInput)).setText("Lions");
        create.findViewById(R.id.createButton).performClick();
        assertFalse(create.isShowing());
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        int user = prefs().getInt("user_id", 0);
        waitFor("organization stored", () -> organizationId(db, user, "Lions") != 0);
        int lions = organizationId(db, user, "Lions");
        assertEquals("Lions", backend.Backend.shared().record("organizations", lions).get("name"));

        // The header lists it when the dashboard shows again.
        tap("SETTINGS");
        back();
        waitFor("dashboard", () -> dashboard() != null);
        tap(current.findViewById(R.id.spnr_select_organization));
        waitFor("organization listed", () -> shownDropDown() != null && findText(shownDropDown(), "Lions") != null);
        tap("Lions");
        assertEquals("Lions", dashboard().getBinding().queryInput.getText().toString());
        assertEquals(lions, prefs().getInt("org_id", 0));
        assertFalse(prefs().getBoolean("is_home_org", true));
        assertTrue(prefs().getBoolean("is_coach", false));
        assertFalse(tiles().contains("MY PUBLIC PAGE"));

        tap(current.findViewById(R.id.spnr_select_organization));
        tap("Home | Ola");
        assertEquals("Home | Ola", dashboard().getBinding().queryInput.getText().toString());
        assertEquals(home, prefs().getInt("org_id", 0));
        assertTrue(prefs().getBoolean("is_home_org", false));
        assertTrue(tiles().contains("MY PUBLIC PAGE"));
    }

    /** The header list's row 1 is red for its first seven characters ("Home | "); a shorter name there binds, red as far as it goes. */
    @Test
    public void theHeaderListsARowOneNameShorterThanItsRedPart() throws Exception {
        backend.Backend.shared().createUser("Uma", "dash.uma@example.org", "Right-pass1!");
        signInFromStart("dash.uma@example.org", "Right-pass1!");
        java.util.ArrayList<com.garlato.snipbackai.data.Organization> orgs = new java.util.ArrayList<>();
        orgs.add(new com.garlato.snipbackai.data.Organization(0, 0, 0, 0, "Add New Organisation", 0, 0, null, null, null, null, null, "", 0L));
        orgs.add(new com.garlato.snipbackai.data.Organization(0, 7, 0, 0, "Club", 0, 0, null, null, null, null, null, "", 0L));
        app.adapter.OrganizationAdapter adapter = new app.adapter.OrganizationAdapter((androidx.fragment.app.FragmentActivity) current, orgs);
        android.view.View row = adapter.getView(1, null, new android.widget.FrameLayout(current));
        CharSequence shown = ((TextView) row.findViewById(R.id.txt_itemname)).getText();
        assertEquals("Club", shown.toString());
        android.text.style.ForegroundColorSpan[] red = ((android.text.Spanned) shown).getSpans(0, 4, android.text.style.ForegroundColorSpan.class);
        assertEquals(current.getColor(R.color.ai_red_text), red[0].getForegroundColor());
    }

    /** Settings changed on the screen are the preferences the recorder reads, the organization's snip duration reaches the backend, and the screen shows them on return. */
    @Test
    public void settingsAreStoredAndShownOnReturn() throws Exception {
        backend.Backend.shared().createUser("Sol", "dash.sol@example.org", "Right-pass1!");
        signInFromStart("dash.sol@example.org", "Right-pass1!");
        int org = prefs().getInt("org_id", 0);

        tap("SETTINGS");
        tap(current.findViewById(R.id.snip_duration));
        tap("30 Sec");
        tap(current.findViewById(R.id.spinner_fileduration));
        tap("2 min");
        tap(current.findViewById(R.id.spinner_live_streaming_quality));
        tap("Lowest");
        tap("External lens");
        assertEquals(30, prefs().getInt("pref_bookmark_duration", 0));
        assertEquals(120, prefs().getInt("file_duration", 0));
        assertEquals(4, prefs().getInt("low_quality", 0));
        assertTrue(prefs().getBoolean("external_lens", false));
        waitFor("organization's snip duration on the backend", () ->
                "30".equals(String.valueOf(((java.util.Map<?, ?>) backend.Backend.shared().record("organizations", org).get("settings")).get("bookmark_duration"))));

        back();
        tap("SETTINGS");
        assertEquals("30 Sec", ((TextView) current.findViewById(R.id.chosen_snip_duration)).getText().toString());
        assertEquals("2 min", ((TextView) current.findViewById(R.id.selected_file_duration)).getText().toString());
        assertEquals("Lowest", ((TextView) current.findViewById(R.id.selected_live_stream_quality)).getText().toString());
        assertTrue(((android.widget.CompoundButton) current.findViewById(R.id.external_lens)).isChecked());
    }

    /**
     * Leaving the app (the dashboard's back finishes the main screen) starts CleanupService,
     * which removes capture files no pending upload needs and log rows older than 14 days, and keeps
     * the rest.
     */
    @Test
    public void cleanupServiceKeepsPendingUploadsAndRecentLogs() throws Exception {
        backend.Backend.shared().createUser("Cy", "dash.cy@example.org", "Right-pass1!");
        signInFromStart("dash.cy@example.org", "Right-pass1!");
        // What recording and uploading left on the device.
        java.io.File folder = new java.io.File(new app.download2.CaptureFolder(current).path);
        java.io.File pendingHq = new java.io.File(folder, "snip-1.mp4"), pendingLq = new java.io.File(folder, "snip-1-lq.mp4");
        java.io.File uploaded = new java.io.File(folder, "snip-2.mp4"), stray = new java.io.File(folder, "out-7.mp4");
        java.io.File snips = new java.io.File(folder, "snips");
        snips.mkdirs();
        for (java.io.File f : new java.io.File[]{pendingHq, pendingLq, uploaded, stray}) java.nio.file.Files.write(f.toPath(), new byte[]{1, 2, 3});
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        com.garlato.snipbackai.data.SnipsItem pending = new com.garlato.snipbackai.data.SnipsItem();
        pending.setId("1");
        pending.setFilename("snip-1.mp4");
        pending.setHighQualityUploaded(0);
        pending.setLqFileName("snip-1-lq.mp4");
        pending.setLowQualityUploaded(0);
        db.insertSnipsItem(pending);
        com.garlato.snipbackai.data.SnipsItem done = new com.garlato.snipbackai.data.SnipsItem();
        done.setId("2");
        done.setFilename("snip-2.mp4");
        done.setHighQualityUploaded(1);
        db.insertSnipsItem(done);
        long now = System.currentTimeMillis() / 1000;
        db.writeLog(new com.garlato.snipbackai.data.DbLogItem(0, now - 15 * 24 * 3600, "old", app.stats.LogCategory.INFO, null, null, null, null, "old"));
        db.writeLog(new com.garlato.snipbackai.data.DbLogItem(0, now - 13 * 24 * 3600, "recent", app.stats.LogCategory.INFO, null, null, null, null, "recent"));

        back();
        waitFor("cleanup", () -> !stray.exists());
        assertFalse(uploaded.exists());
        assertTrue(pendingHq.exists() && pendingLq.exists() && snips.isDirectory());
        waitFor("old logs removed", () -> logs(db).contains("recent") && !logs(db).contains("old"));
    }

    private static java.util.List<String> logs(com.garlato.snipbackai.room.DBRepository db) {
        java.util.List<String> from = new java.util.ArrayList<>();
        for (com.garlato.snipbackai.data.DbLogItem log : com.garlato.snipbackai.room.SnipBackAIRoomDB.Companion.getINSTANCE().dbLogDao().getAll()) from.add(log.getCalledFrom());
        return from;
    }

    /**
     * The calls' log lines are in the local log table and a start of the app prunes those
     * older than 14 days; a game that another device made and marked in the Realtime Database
     * replacement reaches the local DB and the open games screen.
     */
    @Test
    public void logsKeptLocallyAndGamesMirroredFromFirebase() throws Exception {
        backend.Backend.shared().createUser("Mia", "dash.mia@example.org", "Right-pass1!");
        signInFromStart("dash.mia@example.org", "Right-pass1!");
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        assertTrue(logs(db).toString(), logs(db).contains("loginResponseCallback"));
        db.writeLog(new com.garlato.snipbackai.data.DbLogItem(0, System.currentTimeMillis() / 1000 - 15 * 24 * 3600, "old", app.stats.LogCategory.INFO, null, null, null, null, "old"));
        closeApp();
        open(SplashScreen.class, null);
        waitFor("dashboard", () -> tiles().contains("SETTINGS"));
        assertFalse(logs(db).contains("old"));
        assertTrue(logs(db).contains("loginResponseCallback"));

        int org = prefs().getInt("org_id", 0);
        tap("GAME");
        waitFor("games screen", () -> shows(app.ui2.GamesDashboardFragment.class));
        // Another device makes a game in this organization, and the server marks its row.
        String made = backend.Backend.shared().post("dash.mia@example.org", "api/game/saveGame", "name=Derby&organization_id=" + org);
        int game = com.google.gson.JsonParser.parseString(made).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("game").get("id").getAsInt();
        com.google.firebase.database.DatabaseReference row = com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference(app.config2.ApiConfig.gamesTable + "/" + game);
        java.util.Map<String, Object> mark = new java.util.HashMap<>();
        mark.put("id", game);
        mark.put("orgId", org);
        mark.put("status", app.stats.GameStatus.GAME_STATUS_CREATE.getCode());
        mark.put("timestamp", 1);
        row.setValue(mark);
        row.updateChildren(java.util.Collections.singletonMap("timestamp", 2));
        waitFor("the game in the local DB", () -> db.getGameById(game) != null);
        waitFor("the game on the games screen", () -> findText(current.getWindow().getDecorView(), "Derby") != null);
        assertTrue(logs(db).contains("getGameListCallback"));
    }

    /**
     * Scores: with a game open in the player (which attaches the game's scorecard listener),
     * a score another device keeps in the Realtime Database replacement is stored in the local DB,
     * follows its changes, and reaches the player's scoreboard.
     */
    @Test
    public void scoresKeptOnAnotherDeviceReachTheLocalDbAndTheOpenPlayer() throws Exception {
        backend.Backend.shared().createUser("Zed", "dash.zed@example.org", "Right-pass1!");
        // A recorded game of the user's organization (VideoScreensTest's fixture).
        int gameId = new VideoScreensTest().recordedGame("dash.zed@example.org", "Final", "landscape", 3);
        signInFromStart("dash.zed@example.org", "Right-pass1!");
        tap("GAME");
        waitFor("the game in the list", () -> findText(current.getWindow().getDecorView(), "Final") != null);
        tap("Final");
        waitFor("the player", () -> shown(app.ui2.VideoPlayerFragment.class) != null);
        Dialog audio = shownDialog();
        if (audio != null) audio.onBackPressed();
        settle();

        java.util.Map<String, Object> score = new java.util.HashMap<>();
        score.put("id", 5);
        score.put("scoring_time", 12);
        score.put("home_team_score", 3);
        score.put("away_team_score", 1);
        java.util.Map<String, Object> card = new java.util.HashMap<>();
        card.put("home_code_name", "HOM");
        card.put("away_code_name", "AWY");
        card.put("score", score);
        com.google.firebase.database.DatabaseReference row = com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference(app.config2.ApiConfig.defaultScoreCardTable + "/" + gameId + "/5");
        row.setValue(card);
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("the scorecard in the local DB", () -> db.getDefaultGameScorecard(gameId) != null
                && "HOM".equals(db.getDefaultGameScorecard(gameId).getHomeCodeName()));
        waitFor("the score in the local DB", () -> db.getLatestDefaultGameScoreByGameId(gameId) != null
                && db.getLatestDefaultGameScoreByGameId(gameId).getHomeTeamScore() == 3);
        row.child("score").child("home_team_score").setValue(4);
        waitFor("the changed score in the local DB", () -> db.getLatestDefaultGameScoreByGameId(gameId).getHomeTeamScore() == 4);
        app.ui2.VideoPlayerFragment player = shown(app.ui2.VideoPlayerFragment.class);
        waitFor("the score on the player", () -> player.getSnipList().stream().anyMatch(s ->
                s instanceof com.garlato.snipbackai.data.DefaultGameScore && ((com.garlato.snipbackai.data.DefaultGameScore) s).getHomeTeamScore() == 4));
    }

    /**
     * The in-app update check runs at start and finds no update here (the served Play Core
     * library answers that this host has no Play Store); sign-out from the profile clears the
     * session and the local user data and returns to sign-in.
     */
    @Test
    public void updateCheckFindsNoUpdateAndSignOutReturnsToSignIn() throws Exception {
        backend.Backend.shared().createUser("Ugo", "dash.ugo@example.org", "Right-pass1!");
        signInFromStart("dash.ugo@example.org", "Right-pass1!");
        int user = prefs().getInt("user_id", 0);
        com.google.android.gms.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> check =
                ((AppMainActivity) current).getAppUpdateManager().getAppUpdateInfo();
        waitFor("the update check", check::isComplete);
        assertEquals(com.google.android.play.core.install.model.InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND,
                ((com.google.android.play.core.install.InstallException) check.getException()).getErrorCode());
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        assertFalse(db.getAllUsers().isEmpty());

        tap(current.findViewById(R.id.user_profile_image));
        tap(current.findViewById(R.id.txt_logout));
        tap(shownDialog().findViewById(R.id.sign_out));
        waitFor("sign-in screen", () -> current instanceof ActivitySignIn);
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("user_id", -1));
        assertFalse(prefs().contains("user_token"));
        assertTrue(db.getAllUsers().isEmpty());
    }

    private static s3.S3Server storage;

    /**
     * The DB export: an export request for this device in the Realtime Database replacement
     * (as the admin side writes it) makes the running app zip its database and upload it to the S3
     * replacement, then mark the request done.
     */
    @Test
    public void dbExportRequestUploadsTheDatabase() throws Exception {
        synchronized (DashboardScreensTest.class) {
            if (storage == null) storage = s3.S3Server.start(0, java.nio.file.Files.createTempDirectory("s3").toFile());
        }
        backend.Backend.shared().createUser("Eve", "dash.eve@example.org", "Right-pass1!");
        signInFromStart("dash.eve@example.org", "Right-pass1!");
        // This device's S3 setting points at the replacement.
        prefs().edit().putString("ai_aws_endpoint", storage.url()).commit();
        int device = prefs().getInt("unique_id", 0);
        com.google.firebase.database.DatabaseReference request = com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference(app.config2.ApiConfig.exportDbTable + "/" + device);
        request.updateChildren(java.util.Collections.singletonMap("status", false));
        settle();
        request.updateChildren(java.util.Collections.singletonMap("status", true));
        waitFor("the export in the S3 replacement", () -> java.util.Arrays.stream(walk(storage.folder()))
                .anyMatch(f -> f.getPath().contains(device + java.io.File.separator) && f.getName().endsWith(".zip") && f.length() > 0));
        java.util.List<Object> status = new java.util.ArrayList<>();
        waitFor("the request marked done", () -> {
            status.clear();
            request.child("status").addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                @Override
                public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                    status.add(snapshot.getValue());
                }

                @Override
                public void onCancelled(com.google.firebase.database.DatabaseError error) {
                }
            });
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            return Boolean.FALSE.equals(status.isEmpty() ? null : status.get(0)) && !prefs().getBoolean("is_db_export_on_going", true);
        });
    }

    /**
     * Remote control through the Realtime Database replacement: with the recorder open on a
     * game, its heartbeat puts this device's battery on its device node; a controller's snapshot
     * request (FirebaseUtil.captureCameraSnapshot) makes the recorder store its picture in the S3
     * replacement and name it on the node; the game's snipper (another device's controller) lists
     * the device with that battery. (The zoom a controller writes to the node reaching
     * the recorder is NetScreensTest's.)
     */
    @Test
    public void recorderHeartbeatAndRemoteSnapshotReachTheController() throws Exception {
        synchronized (DashboardScreensTest.class) {
            if (storage == null) storage = s3.S3Server.start(0, java.nio.file.Files.createTempDirectory("s3").toFile());
        }
        app.ui2.RecorderFragment.cameraControl = null;
        com.garlato.snipbackai.control.CameraControl2.setWRtcControl(null);
        // The recorder's live preview signals the Janus replacement.
        janus.JanusServer signalling = janus.JanusServer.start(0);
        System.setProperty("snipback.janus", signalling.url());
        try {
            recorderHeartbeat();
        } finally {
            System.clearProperty("snipback.janus");
            com.garlato.snipbackai.control.CameraControl2.setWRtcControl(null);
            signalling.stop();
        }
    }

    private void recorderHeartbeat() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.os.BatteryManager.class))
                .setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 77);
        backend.Backend.shared().createUser("Rob", "dash.rob@example.org", "Right-pass1!");
        signInFromStart("dash.rob@example.org", "Right-pass1!");
        backend.Backend.shared().post("dash.rob@example.org", "api/game/saveGame", "name=Derby&organization_id=" + prefs().getInt("org_id", 0)
                + "&game_date=" + System.currentTimeMillis() / 1000 + "&user_id=" + prefs().getInt("user_id", 0));
        int device = prefs().getInt("unique_id", 0);

        tap("RECORDER");
        tapInDialog("Continue");
        waitFor("game row", () -> current.findViewById(R.id.launch_recorder) != null && current.findViewById(R.id.launch_recorder).isShown());
        current.findViewById(R.id.launch_recorder).performClick();
        settle();
        tapInDialog("Continue");
        waitFor("the recorder", () -> app.ui2.RecorderFragment.cameraControl != null && shown(app.ui2.RecorderFragment.class) != null
                && shown(app.ui2.RecorderFragment.class).recordButton.hasOnClickListeners()
                && shown(app.ui2.RecorderFragment.class).recordButton.isEnabled());
        // Recording: the game's active session on the backend names this camera.
        app.ui2.RecorderFragment recorder = shown(app.ui2.RecorderFragment.class);
        recorder.recordButton.performClick();
        waitFor("recording", () -> recorder.recordingState == app.stats.SessionState.ON_GOING);
        com.google.firebase.database.DatabaseReference node = com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.getFirebaseDeviceReference(String.valueOf(device));
        waitFor("the heartbeat's battery", () -> "77".equals(String.valueOf(value(node.child("batteryPercentage")))));
        waitFor("the camera's preview", () -> app.ui2.RecorderFragment.cameraControl.getCaptureRequestBuilder() != null);

        // A controller asks for this camera's snapshot (the snipper's camera menu writes it so).
        prefs().edit().putString("ai_aws_endpoint", storage.url()).commit();
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.captureCameraSnapshot(new java.lang.ref.WeakReference<>(current), java.util.Collections.singletonList(device));
        waitFor("the snapshot in the S3 replacement", () -> java.util.Arrays.stream(walk(storage.folder()))
                .anyMatch(f -> f.getPath().endsWith("snapshots" + java.io.File.separator + device + ".jpg") && f.length() > 0));
        waitFor("the snapshot named on the node", () -> value(node.child("snapshotUrl")) != null && value(node.child("snapshotUpdatedTime")) != null);

        // The controller: the game's snipper lists the recording device.
        closeApp();
        open(SplashScreen.class, null);
        waitFor("dashboard", () -> tiles().contains("SETTINGS"));
        tap("GAME");
        waitFor("game row", () -> findText(current.getWindow().getDecorView(), "Derby") != null);
        current.findViewById(R.id.more_action).performClick();
        settle();
        tapInDialog("Open Snipper");
        waitFor("the device in the snipper's camera list", () -> {
            app.ui2.BookmarkerFragment snipper = shown(app.ui2.BookmarkerFragment.class);
            return snipper != null && snipper.deviceAdapter != null && snipper.deviceAdapter.devices.stream().anyMatch(d -> String.valueOf(device).equals(d.getDeviceId()))
                    && textContaining(current.getWindow().getDecorView(), "(" + device + ") \nBattery: 77%") != null;
        });
        // The game's active sessions name the camera; the recording camera (here the same host, whose
        // snipper marked it away) writes its state and session log as it does while it records: its
        // snapshot shows on its row.
        long now = System.currentTimeMillis();
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.updateGameToDeviceTable(new java.lang.ref.WeakReference<>(current),
                prefs().getInt("selected_game_id", 0), 1);
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.updateDeviceSessionLogs(new java.lang.ref.WeakReference<>(current),
                prefs().getInt("selected_game_id", 0), prefs().getInt("current_session", 0), now, now, null);
        waitFor("the snapshot on the camera's row", () -> {
            app.ui2.BookmarkerFragment snipper = shown(app.ui2.BookmarkerFragment.class);
            android.view.View snapshot = snipper.getView().findViewById(R.id.camera_snapshot);
            return snipper.deviceAdapter.snapshotUrls.containsKey(device) && snapshot != null && snapshot.isShown();
        });
        assertEquals(storage.url() + "/snipback-local/snapshots/" + device + ".jpg",
                shown(app.ui2.BookmarkerFragment.class).deviceAdapter.snapshotUrls.get(device).getFirst());
    }

    private static TextView textContaining(android.view.View view, String part) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = textContaining(((android.view.ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tapInDialog(String text) throws Exception {
        Dialog dialog = shownDialog();
        assertNotNull("no dialog shows", dialog);
        android.view.View target = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", target);
        tap(target);
    }

    private <T extends androidx.fragment.app.Fragment> T shown(Class<T> type) {
        for (androidx.fragment.app.Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** The value stored at a path of the Realtime Database replacement. */
    private static Object value(com.google.firebase.database.DatabaseReference ref) {
        Object[] read = new Object[1];
        ref.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                read[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return read[0];
    }

    private static java.io.File[] walk(java.io.File dir) {
        try (java.util.stream.Stream<java.nio.file.Path> paths = java.nio.file.Files.walk(dir.toPath())) {
            return paths.map(java.nio.file.Path::toFile).filter(java.io.File::isFile).toArray(java.io.File[]::new);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The dashboard's rule: users outside the few fixed ids get the request dialog, not the create dialog. */
    @Test
    public void otherUsersAreOfferedTheOrganizationRequest() throws Exception {
        backend.Backend.shared().createUser("Rex", "dash.rex@example.org", "Right-pass1!");
        signInFromStart("dash.rex@example.org", "Right-pass1!");
        tap(current.findViewById(R.id.spnr_select_organization));
        tap("Add New Organisation");
        Dialog request = shownDialog();
        assertEquals("Create Organization", ((TextView) request.findViewById(R.id.titleText)).getText().toString());
        assertEquals("Request", ((TextView) request.findViewById(R.id.positiveButton)).getText().toString());
    }

    /** The chosen team is deleted (as TEAMS deletes it); the dashboard shows again and its tiles still open. */
    @Test
    public void tilesOpenAfterTheChosenTeamIsDeleted() throws Exception {
        backend.Backend.shared().createUser("Dot", "dash.dot@example.org", "Right-pass1!");
        String made = backend.Backend.shared().post("dash.dot@example.org", "api/organization/create", "name=Lions");
        int lions = com.google.gson.JsonParser.parseString(made).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("organization").get("id").getAsInt();
        String team = backend.Backend.shared().post("dash.dot@example.org", "api/team/create", "name=Otters&organization_id=" + lions);
        int otters = com.google.gson.JsonParser.parseString(team).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("team").get("id").getAsInt();
        signInFromStart("dash.dot@example.org", "Right-pass1!");
        tap(current.findViewById(R.id.spnr_select_organization));
        tap("Lions");
        tap(current.findViewById(R.id.spnr_select_team));
        tap("Otters");
        assertEquals(otters, prefs().getInt("team_id", 0));

        backend.Backend.shared().post("dash.dot@example.org", "api/team/delete", "id=" + otters);
        new com.garlato.snipbackai.room.DBRepository(current).updateDeletedTeam(otters);
        openTile("SETTINGS", app.ui2.SettingsFragment.class, null);
        back();
        openTile("SETTINGS", app.ui2.SettingsFragment.class, null);
    }

    private static int organizationId(com.garlato.snipbackai.room.DBRepository db, int user, String name) {
        for (com.garlato.snipbackai.data.Organization o : db.getOrganizationListByUserId(user)) {
            if (name.equals(o.getName())) return o.getId();
        }
        return 0;
    }

    private boolean shows(Class<? extends androidx.fragment.app.Fragment> screen) {
        if (!(current instanceof AppMainActivity)) return false;
        for (androidx.fragment.app.Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments()) {
            if (screen.isInstance(f) && f.isResumed()) return true;
        }
        return false;
    }
}
