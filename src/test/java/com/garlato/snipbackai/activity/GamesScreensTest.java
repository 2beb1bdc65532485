package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.room.DBRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Jobs from the launcher against the backend replacement: browse, create, act on,
 * share, pay for, locally saved and exposure games (GAME tile, its rows' buttons and menus,
 * LOCAL GAME, SNIPPER).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1400dp")
public class GamesScreensTest extends AppScreens {

    private static final String GUS = "gus@example.org";

    private backend.Backend server() {
        return backend.Backend.shared();
    }

    private int userId;
    private Object orgId;

    /** A coach with two teams and three games (one live), put on the backend through its API. */
    private void coachWithGames() {
        coachWithGames(null);
    }

    /** The same in a club the coach made (not the home organization: its teams filter the games), when named. */
    private void coachWithGames(String club) {
        userId = server().createUser("Gus", GUS, "Right-pass1!");
        if (club != null) server().post(GUS, "api/organization/create", "name=" + club);
        List<Map<String, Object>> orgs = server().records("organizations");
        orgId = orgs.get(orgs.size() - 1).get("id");
        server().post(GUS, "api/team/create", "name=Red Hawks&organization_id=" + orgId);
        server().post(GUS, "api/team/create", "name=Blue Jays&organization_id=" + orgId);
        Object hawks = server().records("teams").get(0).get("id"), jays = server().records("teams").get(1).get("id");
        game("name=Hawks Opener&game_date=1733500000&myteam_id=" + hawks + "&game_type=1&teamList=" + hawks + "&isLiveBroadcasting=1");
        game("name=Hawks Rematch&game_date=1765100000&myteam_id=" + hawks + "&oppo_team_id=" + jays + "&game_type=1&teamList=" + hawks);
        game("name=Jays Final&game_date=1765200000&myteam_id=" + jays + "&game_type=1&teamList=" + jays);
    }

    /** A game of the coach's organization; returns its id. */
    private int game(String form) {
        server().post(GUS, "api/game/saveGame", form + "&organization_id=" + orgId);
        List<Map<String, Object>> games = server().records("games");
        return ((Number) games.get(games.size() - 1).get("id")).intValue();
    }

    private app.ui2.GamesDashboardFragment openGames() throws Exception {
        signInFromStart(GUS, "Right-pass1!");
        tap("GAME");
        waitFor("games listed", () -> games() != null && names(games().gameAdapter.getDisplayedGames()).size() >= 3);
        tap("EVENT");
        return games();
    }

    /** The games screen: the GAME tile's on a phone, the GAMES/TEAMS screen's game tab on a tablet. */
    private app.ui2.GamesDashboardFragment games() {
        return games(((AppMainActivity) current).getSupportFragmentManager());
    }

    private static app.ui2.GamesDashboardFragment games(androidx.fragment.app.FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof app.ui2.GamesDashboardFragment && f.getView() != null) return (app.ui2.GamesDashboardFragment) f;
            if (f.getView() != null && games(f.getChildFragmentManager()) != null) return games(f.getChildFragmentManager());
        }
        return null;
    }

    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        }
        return null;
    }

    private static List<String> names(List<GameItem> games) {
        List<String> names = new ArrayList<>();
        for (GameItem g : games) if (g.getId() > 0) names.add(g.getName());
        return names;
    }

    /** The row of the games list that shows this game. */
    private View row(String name) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = games().getBinding().optionList;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** The front dialog's window: the latest one still showing. */
    private View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        throw new AssertionError("no dialog shows");
    }

    private void tapInDialog(String text) throws Exception {
        View target = findText(dialog(), text);
        assertNotNull("no \"" + text + "\" in the dialog", target);
        tap(target);
    }

    private void tapInDialog(int id) throws Exception {
        tap(dialog().findViewById(id));
    }

    /** A row's more button, then the menu's action. */
    private void menu(String game, String action) throws Exception {
        tap(row(game).findViewById(R.id.more_action));
        tapInDialog(action);
    }

    /** The list by tab, a search, the team filter, and a tapped game opens its player. */
    @Test
    public void browseSearchFilterAndOpenAGame() throws Exception {
        coachWithGames();
        app.ui2.GamesDashboardFragment games = openGames();
        assertEquals(List.of("Jays Final", "Hawks Rematch", "Hawks Opener"), names(games.gameAdapter.getDisplayedGames()));

        type(R.id.nameInput, "Rematch");
        assertEquals(List.of("Hawks Rematch"), names(games.gameAdapter.getDisplayedGames()));
        type(R.id.nameInput, "");
        settle();

        android.widget.Spinner teams = games.getBinding().categorySpinner;
        waitFor("team filter", () -> teams.getAdapter() != null && teams.getAdapter().getCount() == 3);
        // Each games broadcast that ends the list's load gives the filter a new adapter, back on All
        // Teams: the person picks the team again.
        waitFor("Blue Jays' games", () -> {
            int jays = StartWalk.itemShowing(teams, "Blue Jays");
            if (teams.getSelectedItemPosition() != jays) teams.setSelection(jays);
            return names(games.gameAdapter.getDisplayedGames()).equals(List.of("Jays Final", "Hawks Rematch"));
        });
        teams.setSelection(StartWalk.itemShowing(teams, "All Teams"));
        settle();

        int opener = ((Number) server().records("games").get(0).get("id")).intValue();
        tap("Hawks Opener");
        waitFor("player", () -> shown(app.ui2.VideoPlayerFragment.class) != null);
        assertEquals(opener, shown(app.ui2.VideoPlayerFragment.class).requireArguments().getInt("gameId"));
    }

    /** GAMES/TEAMS on a tablet with the club chosen, until its games are listed (the first team row, the club's, picked). */
    private app.ui2.GamesDashboardFragment openClubGames(String club) throws Exception {
        signInFromStart(GUS, "Right-pass1!");
        tap("GAMES/TEAMS");
        android.widget.Spinner orgs = current.findViewById(R.id.spnr_select_org);
        waitFor("clubs", () -> orgs.getAdapter() != null && orgs.getAdapter().getCount() > 1);
        orgs.setSelection(StartWalk.itemShowing(orgs, club));
        waitFor("club's games listed", () -> games() != null && names(games().gameAdapter.getDisplayedGames()).size() >= 3);
        return games();
    }

    /**
     * On a tablet: GAMES/TEAMS lists the club's games once its teams are listed, a team row
     * and the screen's search narrow them, a tapped game opens.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void onATabletATeamRowAndTheSearchNarrowTheGamesAndAGameOpens() throws Exception {
        coachWithGames("Eagles Club");
        app.ui2.GamesDashboardFragment games = openClubGames("Eagles Club");
        assertEquals(List.of("Jays Final", "Hawks Rematch", "Hawks Opener"), names(games.gameAdapter.getDisplayedGames()));

        tap("Red Hawks");
        waitFor("Red Hawks' games", () -> names(games.gameAdapter.getDisplayedGames()).equals(List.of("Hawks Rematch", "Hawks Opener")));

        type(R.id.edt_search, "Opener");
        waitFor("found", () -> names(games.gameAdapter.getDisplayedGames()).equals(List.of("Hawks Opener")));
        int opener = ((Number) server().records("games").get(0).get("id")).intValue();
        tap("Hawks Opener");
        waitFor("player", () -> shown(app.ui2.VideoPlayerFragment.class) != null);
        assertEquals(opener, shown(app.ui2.VideoPlayerFragment.class).requireArguments().getInt("gameId"));
    }

    /** An empty name is refused on the screen; a named game is listed, stored and on the backend, and can be scheduled. */
    @Test
    public void createAndScheduleAGame() throws Exception {
        coachWithGames();
        app.ui2.GamesDashboardFragment games = openGames();
        tap("+ NEW GAME");
        tapInDialog(R.id.btn_create);
        assertEquals("Enter game name", ShadowToast.getTextOfLatestToast());
        // A second tap counts after the create button's half-second guard.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

        ((TextView) dialog().findViewById(R.id.edt_gamename)).setText("Eagles Scrimmage");
        tapInDialog(R.id.btn_create);
        waitFor("new game listed", () -> names(games.gameAdapter.getDisplayedGames()).contains("Eagles Scrimmage"));
        GameItem created = null;
        for (GameItem g : games.gameAdapter.getDisplayedGames()) if (g.getName().equals("Eagles Scrimmage")) created = g;
        assertNotNull(new DBRepository(current).getGameById(created.getId()));
        assertEquals("Eagles Scrimmage", server().record("games", created.getId()).get("name"));

        int id = created.getId();
        tap(row("Eagles Scrimmage").findViewById(R.id.img_add_to_schedule));
        waitFor("scheduled", () -> new DBRepository(current).getGameById(id).getSchedule_type() > 0);
        waitFor("shown as scheduled", () -> {
            try {
                return !row("Eagles Scrimmage").findViewById(R.id.img_add_to_schedule).isEnabled();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** A player of the club sees no recorder on a member's game, and keeps it on a game of their own. */
    @Test
    public void aGameTheUserMayNotManageShowsNoRecorder() throws Exception {
        coachWithGames();
        server().createUser("Pat", "pat@example.org", "Right-pass1!");
        server().insert("pat@example.org", "games", "name=Pat Scrimmage&organization_id=" + orgId + "&game_date=1765400000&game_type=1");
        server().setRole(GUS, app.stats.UserRole.PLAYER.getRoleId());
        openGames();
        waitFor("the member's game", () -> names(games().gameAdapter.getDisplayedGames()).contains("Pat Scrimmage"));
        assertEquals(View.VISIBLE, row("Jays Final").findViewById(R.id.launch_recorder).getVisibility());
        assertEquals(View.INVISIBLE, row("Pat Scrimmage").findViewById(R.id.launch_recorder).getVisibility());
    }

    /** On a tablet's SCHEDULE tab a row's button deletes the game's schedule: the game leaves the tab, here and on the backend. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void aScheduleDeletedOnTheScheduleTabLeavesIt() throws Exception {
        coachWithGames();
        signInFromStart(GUS, "Right-pass1!");
        tap("GAMES/TEAMS");
        waitFor("games listed", () -> games() != null && names(games().gameAdapter.getDisplayedGames()).size() >= 3);
        int jays = ((Number) server().records("games").get(2).get("id")).intValue();
        tap(row("Jays Final").findViewById(R.id.img_add_to_schedule));
        waitFor("shown as scheduled", () -> {
            try {
                return !row("Jays Final").findViewById(R.id.img_add_to_schedule).isEnabled();
            } catch (Exception | AssertionError e) {
                return false;
            }
        });
        tap("SCHEDULE");
        waitFor("the schedule tab lists it", () -> names(games().gameAdapter.getDisplayedGames()).contains("Jays Final"));
        tap(row("Jays Final").findViewById(R.id.img_add_to_schedule));
        waitFor("left the schedule tab", () -> !names(games().gameAdapter.getDisplayedGames()).contains("Jays Final"));
        assertTrue(server().records("schedules").isEmpty());
    }

    /** The refusal path: a name the backend refuses shows its message and the dialog stays for a correction. */
    @Test
    public void aCreateTheBackendRefusesShowsItsMessage() throws Exception {
        coachWithGames();
        openGames();
        tap("+ NEW GAME");
        ((TextView) dialog().findViewById(R.id.edt_gamename)).setText("   ");
        tapInDialog(R.id.btn_create);
        waitFor("refusal", () -> "Game name is required".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(findText(dialog(), "Create Game"));
        assertEquals(3, server().records("games").size());
    }

    /** A room with two facility cameras lists them by name (whatever the case); the ticked one goes with the new game. */
    @Test
    public void aNewGameTakesTheTickedCameraOfARoomWithTwo() throws Exception {
        coachWithGames();
        server().addFacilityRoom(orgId, "Court North", 612, "Cam West", 611, "cam East");
        app.ui2.GamesDashboardFragment games = openGames();
        tap("+ NEW GAME");
        tapInDialog(R.id.facility_camera_label);
        tapInDialog("Court North");
        androidx.recyclerview.widget.RecyclerView cams = dialog().findViewById(R.id.rv_rooms);
        assertEquals("cam East (#611)", ((TextView) cams.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Cam West (#612)", ((TextView) cams.getChildAt(1).findViewById(R.id.name)).getText().toString());
        tapInDialog("Cam West (#612)");
        tapInDialog("Confirm");
        assertEquals("Court North (Cam West)", ((TextView) dialog().findViewById(R.id.facility_camera_label)).getText().toString());

        ((TextView) dialog().findViewById(R.id.edt_gamename)).setText("North Scrimmage");
        android.widget.Spinner duration = dialog().findViewById(R.id.record_duration_dropdown);
        duration.setSelection(StartWalk.itemShowing(duration, "60 Mins"));
        settle();
        tapInDialog(R.id.btn_create);
        waitFor("new game listed", () -> names(games.gameAdapter.getDisplayedGames()).contains("North Scrimmage"));
        Map<String, Object> saved = server().records("games").get(3);
        assertEquals("612", String.valueOf(saved.get("facility_cam_uniqueids")));
        assertEquals(3600, ((Number) saved.get("facility_cam_duration")).intValue());
    }

    /** Delete moves a game to the deleted ones (list, DB, backend), restore brings it back, end stops a live game's session. */
    @Test
    public void deleteRestoreAndEndAGame() throws Exception {
        coachWithGames();
        int live = game("name=Live Derby&game_date=1765300000&game_type=1&upload_status=1&isLiveBroadcasting=1");
        server().post(GUS, "api/insertSession", "game_id=" + live + "&unique_id=100001&status=1&orientation=landscape");
        app.ui2.GamesDashboardFragment games = openGames();
        int jays = ((Number) server().records("games").get(2).get("id")).intValue();

        // The coach may upload a video to the game: the picker opens for it.
        menu("Jays Final", "Upload Video");
        waitFor("the video picker", () -> games.pendingGameId == jays);

        menu("Jays Final", "Delete");
        tapInDialog("Yes");
        waitFor("deleted", () -> new DBRepository(current).getGameById(jays).is_deleted() == 1
                && names(games.getItems()).size() == 3 && !names(games.getItems()).contains("Jays Final"));
        assertEquals(1L, ((Number) server().record("games", jays).get("is_deleted")).longValue());

        // The liked films tab is the one that opens: with no game liked, its empty note shows.
        tap("LIKED_FILM");
        TextView note = games.getBinding().footerText;
        waitFor("the tab's empty note", note::isShown);
        assertTrue(note.getText().toString(), note.getText().toString().startsWith("No liked games available"));

        tap("DELETED_FILM");
        waitFor("deleted tab", () -> names(games.getItems()).equals(List.of("Jays Final")));
        menu("Jays Final", "Restore");
        tapInDialog("Yes");
        waitFor("restored", () -> new DBRepository(current).getGameById(jays).is_deleted() == 0);
        assertEquals(0L, ((Number) server().record("games", jays).get("is_deleted")).longValue());

        tap("EVENT");
        menu("Live Derby", "End Event");
        tapInDialog(R.id.end_game);
        waitFor("views of the game", () -> findText(dialog(), "End game for all 1 views") != null);
        tapInDialog("End game for all 1 views");
        waitFor("session stopped", () -> ((Number) server().records("sessions").get(0).get("status")).intValue() == 2);
    }

    /** Kiosk: the schedule the dialog saves is what the kiosk device reads. */
    @Test
    public void kioskSetupSavesTheDevicesSchedule() throws Exception {
        coachWithGames();
        openGames();
        int jays = ((Number) server().records("games").get(2).get("id")).intValue();
        menu("Jays Final", "Set Up Kiosk");
        ((TextView) dialog().findViewById(R.id.uDIdInput)).setText("100002");
        tapInDialog("Add device");
        View kiosk = dialog();
        pickTime(kiosk.findViewById(R.id.schedule_start_time), 18);
        pickTime(kiosk.findViewById(R.id.schedule_end_time), 20);
        tap(findText(kiosk, "Save"));
        Object[] saved = new Object[1];
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.getAIReference().getReference()
                .child(app.config2.ApiConfig.kioskGamesTable).child("100002").child(String.valueOf(jays))
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        saved[0] = snapshot.child("scheduledEndTime").getValue();
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        waitFor("kiosk schedule", () -> saved[0] != null);
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.setTimeInMillis(((Number) saved[0]).longValue() * 1000);
        assertEquals(20, end.get(java.util.Calendar.HOUR_OF_DAY));
    }

    /** A time set in the date/time dialog that the field opens: tomorrow at this hour. */
    private void pickTime(View field, int hour) throws Exception {
        tap(field);
        View picker = dialog();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        ((android.widget.DatePicker) picker.findViewById(R.id.datePickerExample)).updateDate(tomorrow.get(java.util.Calendar.YEAR),
                tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        ((android.widget.TimePicker) picker.findViewById(R.id.timePickerExample)).setHour(hour);
        ((android.widget.TimePicker) picker.findViewById(R.id.timePickerExample)).setMinute(0);
        tap(picker.findViewById(R.id.textViewShowDateTime));
    }

    /** Sharing a game's link hands the share sheet the link built from the backend's share code. */
    @Test
    public void shareAGameHandsTheShareSheetItsLink() throws Exception {
        coachWithGames();
        openGames();
        menu("Jays Final", "Share Event");
        dialog().findViewById(R.id.thirdButton).performClick();
        Intent chooser = shadowOf(current).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Map<String, Object> jays = server().records("games").get(2);
        assertEquals(server().url() + "g/" + jays.get("share_code"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * From the player: its Share Game dialog shares the game with a player and its snipreel
     * (is_shared 6), after which the highlight picker shares the game's merged reel with them.
     */
    @Test
    public void sharesAGameWithItsSnipreelAndHighlightReelFromThePlayer() throws Exception {
        userId = server().createUser("Gus", GUS, "Right-pass1!");
        int gameId = VideoScreensTest.recordedGame(GUS, "Final", "landscape", 3, 5, 7);
        server().insert(GUS, "snipreels", "game_id=" + gameId + "&gameId=" + gameId + "&name=Best Plays&global=0&status=1");
        signInFromStart(GUS, "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        waitFor("three bookmarks", () -> player.getBinding().bookmarkListView.getChildCount() == 3);
        tap("Edit");
        tap("Merge");
        waitFor("the reel", () -> !VideoScreensTest.highlights(gameId).isEmpty() && VideoScreensTest.highlights(gameId).get(0).get("fileName") != null);
        tap(player.getBinding().shareBtn);
        tapInDialog(R.id.firstOptionButton);
        tapInDialog("Gus");
        tapInDialog(R.id.btn_share);
        // Next reads the game's snipreels as far as their request has come by then.
        waitFor("the game's snipreels", () -> player.getControlsBinding() != null && player.getControlsBinding().getItemCount() > 0);
        tapInDialog(R.id.rd_btn_select_snipreel);
        tapInDialog(R.id.txt_next);
        waitFor("the snipreel picker", () -> findText(dialog(), "Best Plays") != null);
        tapInDialog("Best Plays");
        tapInDialog(R.id.txt_next);
        waitFor("the highlight picker", () -> findText(dialog(), "Select Highlight Reels") != null && findText(dialog(), "Hightlight reel 0") != null);
        Map<String, Object> game = server().record("games", gameId);
        assertEquals("6", String.valueOf(game.get("is_shared")));
        assertEquals(String.valueOf(userId), String.valueOf(game.get("_shared")));

        Object reel = VideoScreensTest.highlights(gameId).get(0).get("id");
        tapInDialog("Hightlight reel 0");
        tapInDialog(R.id.txt_next);
        waitFor("the reel's share", () -> !server().records("highlight_shares").isEmpty());
        Map<String, Object> share = server().records("highlight_shares").get(0);
        assertEquals(String.valueOf(reel), String.valueOf(share.get("mergebookmark_id")));
        assertEquals(String.valueOf(userId), String.valueOf(share.get("user_id")));
    }

    /** An unpaid game opens the checkout page; once the payment is recorded (the test's own call) the game opens. */
    @Test
    public void payForAGame() throws Exception {
        coachWithGames();
        int paid = game("name=Paid Final&game_date=1765400000&game_type=1&amount=5.0&isLiveBroadcasting=1");
        openGames();
        tap("Paid Final");
        waitFor("pay dialog", () -> ShadowDialog.getLatestDialog() != null && findText(dialog(), "Cost of this game is $5.0") != null);
        tapInDialog("Pay");
        waitFor("checkout page", () -> shown(app.ui2.GameWebViewFragment.class) != null);
        android.webkit.WebView page = shown(app.ui2.GameWebViewFragment.class).binding.wbView;
        assertEquals(server().url() + "pay/" + paid, shadowOf(page).getLastLoadedUrl());

        current.onBackPressed();
        waitFor("games again", () -> games() != null);
        server().markPaid(GUS, paid);
        tap("Paid Final");
        waitFor("player", () -> shown(app.ui2.VideoPlayerFragment.class) != null);
        assertEquals(paid, shown(app.ui2.VideoPlayerFragment.class).requireArguments().getInt("gameId"));
    }

    /** A game whose recording is in the app's save path shows under LOCAL GAME and opens. */
    @Test
    public void aGameSavedOnTheDeviceShowsUnderLocalGameAndOpens() throws Exception {
        coachWithGames();
        int opener = ((Number) server().records("games").get(0).get("id")).intValue();
        // The game's recording on the storage server, and the same recording in the app's save path.
        byte[] recording = new byte[2048];
        s3.S3Server storage = s3.S3Server.start(0, java.nio.file.Files.createTempDirectory("s3").toFile());
        java.io.File uploaded = storage.object("recordings", "opener.mp4");
        uploaded.getParentFile().mkdirs();
        java.nio.file.Files.write(uploaded.toPath(), recording);
        server().post(GUS, "api/insertSession", "game_id=" + opener + "&unique_id=100001&status=2&orientation=landscape&url="
                + storage.url() + "/recordings/opener.mp4");
        int session = ((Number) server().records("sessions").get(0).get("id")).intValue();
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES),
                "Snipback/shares/" + opener + "-" + session + "-" + userId + "-0.mp4");
        saved.getParentFile().mkdirs();
        java.nio.file.Files.write(saved.toPath(), recording);
        openGames();
        // Opening the game syncs its sessions, which finds the saved recording.
        tap("Hawks Opener");
        waitFor("player", () -> shown(app.ui2.VideoPlayerFragment.class) != null);
        waitFor("saved recording found", () -> !new DBRepository(current).getAllLocalGameList().isEmpty());
        // The app starts again later, on the dashboard.
        closeApp();
        open(SplashScreen.class, null);
        waitFor("dashboard", () -> tiles().contains("LOCAL GAME"));

        tap("LOCAL GAME");
        waitFor("local games", () -> shown(app.ui2.LocallySavedGamesFragment.class) != null
                && findText(current.getWindow().getDecorView(), "Hawks Opener") != null);
        tap("Hawks Opener");
        waitFor("player", () -> shown(app.ui2.VideoPlayerFragment.class) != null);
        assertEquals(opener, shown(app.ui2.VideoPlayerFragment.class).requireArguments().getInt("gameId"));
    }

    /** The exposure list comes from the backend, is stored, and a tapped game opens the snipper for it. */
    @Test
    public void exposureGamesListAndOpenTheSnipper() throws Exception {
        server().createUser("Gus", GUS, "Right-pass1!");
        server().insert(GUS, "exposure_games", "name=Court One Showcase&venue_court_id=c1&venue_court_name=Court 1&gameDate=1765500000");
        server().insert(GUS, "exposure_games", "name=Eagles v Owls&venue_court_id=&gameDate=1765600000");
        server().insert(GUS, "exposure_games", "name=Lions v Bears&venue_court_id=&venue_name=Arena&venue_court_name=Court 1&gameDate=1765700000");
        server().insert(GUS, "exposure_games", "name=Court Two Final&venue_court_id=c2&venue_court_name=Court 2&gameDate=1765400000");
        signInFromStart(GUS, "Right-pass1!");
        tap("SNIPPER");
        waitFor("exposure screen", () -> shown(app.ui2.ExposureGamesFragment.class) != null);
        app.ui2.ExposureGamesFragment exposure = shown(app.ui2.ExposureGamesFragment.class);
        // The receiver deletes the stored games and stores each game, and reads the stored list at
        // once, waiting for none of these (as the first commit does): a list read before they ended
        // is short, and the person taps Get games again.
        // The loaders run on their own threads (TournamentLoader sorts the two courts' games): what they throw is kept here.
        java.util.List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            for (int tries = 0; tries < 5 && exposure.gamesAdapter.items.size() != 2; tries++) {
                tap("Get games");
                // The reply re-enables the button; its delete and inserts run on their own, in no set order.
                waitFor("the reply", () -> exposure.binding.fetchButton.isEnabled());
                Thread.sleep(1000);
                settle();
            }
            assertEquals(2, exposure.gamesAdapter.items.size());
            // Courts (DashboardUiUpdate, on the main thread): with a court c9 in the table, the two shown games
            // wait for theirs, and the list shows them earliest first (GamesValueListener); Games shows them again.
            com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.getAIReference().getReference()
                    .child(app.config2.ApiConfig.courtToGameTable).child("c9").child("game_id").setValue(77);
            java.util.function.Supplier<String> rows = () -> ((java.util.List<com.garlato.snipbackai.data.ExposureGameItem>) exposure.gamesAdapter.items)
                    .stream().map(com.garlato.snipbackai.data.ExposureGameItem::getName).collect(java.util.stream.Collectors.joining(", "));
            // A Get games reply's reload still under way can land after Courts and show the games
            // again (newest first): the person taps Courts again.
            for (int tries = 0; tries < 5 && !rows.get().equals("Eagles v Owls, Lions v Bears"); tries++) {
                tap("Courts");
                Thread.sleep(1000);
                settle();
            }
            assertEquals(2, exposure.pendingRequests.size());
            assertEquals("Eagles v Owls, Lions v Bears", rows.get());
            assertNotNull(findText(exposure.requireView(), "null -Eagles v Owls"));
            tap("Games");
            waitFor("the games again", () -> rows.get().equals("Lions v Bears, Eagles v Owls"));
            // A row's title is the game's venue and its court.
            androidx.recyclerview.widget.RecyclerView list = exposure.requireView().findViewById(R.id.recyclerView);
            assertEquals("Arena - Court 1", ((TextView) list.getChildAt(0).findViewById(R.id.court_name)).getText().toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("[]", thrown.toString());
        tap(current.findViewById(R.id.current_game_name));
        waitFor("snipper", () -> shown(app.ui2.BookmarkerFragment.class) != null);
        int lions = ((Number) server().records("exposure_games").get(2).get("id")).intValue();
        assertEquals(lions, current.getSharedPreferences("ai_preferences", 0).getInt("selected_game_id", 0));
        // The court table changing once the screen is left reaches none of its Courts listeners (they met its gone view).
        com.garlato.snipbackai.firebase.FirebaseUtil.INSTANCE.getAIReference().getReference()
                .child(app.config2.ApiConfig.courtToGameTable).child("c8").child("game_id").setValue(78);
        settle();
        assertNotNull(shown(app.ui2.BookmarkerFragment.class));
    }
}
