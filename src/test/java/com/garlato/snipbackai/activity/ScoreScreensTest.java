package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlato.snipbackai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Jobs from the launcher against the REST and S3 replacements: keeping each sport's
 * scorecard from the games list's game options, and over the player the floating
 * scoreboards that follow the score, the stat report dialogs and their PDF export.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest extends AppScreens {

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The home organization of a user on the backend. */
    private static Object orgOf(String email) {
        backend.Backend server = backend.Backend.shared();
        for (Map<String, Object> u : server.records("users")) {
            if (!email.equals(u.get("email"))) continue;
            for (Map<String, Object> m : server.records("org_members"))
                if (String.valueOf(m.get("user_id")).equals(String.valueOf(u.get("id")))) return m.get("organization_id");
        }
        return null;
    }

    /** A game of that sport (app.stats.SportType code) in the user's home organization. */
    private static int game(String email, String name, int category) {
        return ((Number) backend.Backend.shared().insert(email, "games", row("name", name, "organization_id", orgOf(email),
                "game_date", VideoScreensTest.T0, "unique_id", 7, "url", "", "isLiveBroadcasting", 0, "public", 0, "category", category))
                .get("id")).intValue();
    }

    /** The same game recorded: one session of camera 7 (8 s from T0) and its snip, as VideoScreensTest records one. */
    private static int recordedGame(String email, String name, int category) throws Exception {
        backend.Backend server = backend.Backend.shared();
        String url = VideoScreensTest.recordedVideoUrl();
        Object org = orgOf(email);
        int game = game(email, name, category);
        long t0 = VideoScreensTest.T0;
        Object session = server.insert(email, "sessions", row("game_id", game, "organization_id", org, "unique_id", 7,
                "url", url, "created_date", (double) t0, "end_time", (double) t0 + 8, "duration", 8.0, "total_duration", 8.0,
                "status", 2, "count", 1, "orientation", "landscape", "device_name", "Cam 7")).get("id");
        server.insert(email, "snips", row("id", "7-" + (t0 * 1000 + game), "game_id", game, "session_id", session, "unique_id", 7,
                "organization_id", org, "actual_url", url, "stream_url", url, "duration", 8.0, "actual_duration", 8.0,
                "segment_duration", 8.0, "order", 1, "status", 1));
        return game;
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The games list (GAME tile), the game's options (the "more" button of its row) and one of them. */
    private void openFromGameOptions(String gameName, String option) throws Exception {
        if (findText(current.getWindow().getDecorView(), gameName) == null) {
            tap("GAME");
            waitFor("game " + gameName, () -> findText(current.getWindow().getDecorView(), gameName) != null);
        }
        View row = findText(current.getWindow().getDecorView(), gameName);
        while (row.findViewById(R.id.more_action) == null && row.getParent() instanceof View) row = (View) row.getParent();
        tap(row.findViewById(R.id.more_action));
        waitFor("game options", () -> shownDialog() != null && scrollToText(shownDialog().getWindow().getDecorView(), option) != null);
        tap(scrollToText(shownDialog().getWindow().getDecorView(), option));
        settle();
    }

    private void tapId(int id) throws Exception {
        View view = current.findViewById(id);
        assertNotNull(current.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    /** Taps a score control and waits until the change it saves has reached the backend (the app sends each change on its own). */
    private void tapSaved(int id, String table, int gameId) throws Exception {
        int before = rows(table, gameId).size();
        tapId(id);
        waitFor("saved " + current.getResources().getResourceEntryName(id), () -> rows(table, gameId).size() > before);
    }

    private String text(int id) {
        return ((TextView) current.findViewById(id)).getText().toString();
    }

    /** Types a name into the screen's "Update Team Name" dialog and confirms it. */
    private void nameTeam(int button, String name) throws Exception {
        tapId(button);
        Dialog dialog = shownDialog();
        assertEquals("Update Team Name", ((TextView) dialog.findViewById(R.id.titleText)).getText().toString());
        ((TextView) dialog.findViewById(R.id.inputField)).setText(name);
        dialog.findViewById(R.id.okButton).performClick();
        settle();
    }

    <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** Back to the games list and the game's scorecard again, as a person reopens it. */
    private void reopen(String gameName, String option, Class<? extends Fragment> screen) throws Exception {
        current.onBackPressed();
        settle();
        waitFor("games list", () -> shown(screen) == null);
        openFromGameOptions(gameName, option);
        waitFor("scorecard again", () -> shown(screen) != null);
    }

    private List<Map<String, Object>> rows(String table, int gameId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : backend.Backend.shared().records(table))
            if (String.valueOf(r.get("game_id")).equals(String.valueOf(gameId))) out.add(r);
        return out;
    }

    private static int n(Object o) {
        return (int) Double.parseDouble(String.valueOf(o));
    }

    /**
     * Baseball: before the teams are named a count is refused with the screen's message;
     * then runs, balls, strikes, outs and innings follow the control's rules, each change is saved
     * on the backend, the third out asks to move to the next half inning, and the reopened
     * scorecard shows the saved score.
     */
    @Test
    public void baseballScorecardCountsAndComesBack() throws Exception {
        backend.Backend.shared().createUser("Bea", "bea@example.org", "Right-pass1!");
        int gameId = game("bea@example.org", "Derby", app.stats.SportType.BASEBALL.getCode());
        signInFromStart("bea@example.org", "Right-pass1!");
        openFromGameOptions("Derby", "Baseball Scoring");
        waitFor("baseball scorecard", () -> shown(app.ui2.BaseballScoreCardFragment.class) != null);

        tapId(R.id.plusHomeScore);
        assertEquals("Enter Home and Away team names ", toast());
        assertEquals("00", text(R.id.home_score));

        nameTeam(R.id.btn_home, "Hawks");
        nameTeam(R.id.btn_away, "Owls");
        waitFor("stored team names", () -> new com.garlato.snipbackai.room.DBRepository(current).getBaseballScorecard(gameId) != null);
        tapSaved(R.id.plusHomeScore, "baseball_scores", gameId);
        tapSaved(R.id.plusHomeScore, "baseball_scores", gameId);
        tapSaved(R.id.plusAwayScore, "baseball_scores", gameId);
        tapSaved(R.id.plusStrike, "baseball_scores", gameId);
        tapSaved(R.id.plusStrike, "baseball_scores", gameId);
        assertEquals("02", text(R.id.home_score));
        assertEquals("01", text(R.id.away_score));
        assertEquals("0-2", text(R.id.balls_to_strikes));
        assertEquals("P2", text(R.id.pitcher));
        // The first ball opens the first inning, which clears the count, and is then counted.
        tapSaved(R.id.plusBall, "baseball_scores", gameId);
        assertEquals("1ST", text(R.id.innings_count));
        assertEquals("01", text(R.id.ballCount));
        assertEquals("1-0", text(R.id.balls_to_strikes));
        tapSaved(R.id.plusBall, "baseball_scores", gameId);
        assertEquals("02", text(R.id.ballCount));
        assertEquals("2-0", text(R.id.balls_to_strikes));
        // The next batter clears the count, and the ball and strike views show it.
        tapSaved(R.id.nextBatter, "baseball_scores", gameId);
        assertEquals("00", text(R.id.ballCount));
        assertEquals("00", text(R.id.strikeCount));
        tapSaved(R.id.plusOuts, "baseball_scores", gameId);
        tapSaved(R.id.plusOuts, "baseball_scores", gameId);
        tapId(R.id.plusOuts);
        assertEquals("Move to next half inning?", ((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString());
        shownDialog().dismiss();
        settle();

        Map<String, Object> last = rows("baseball_scores", gameId).get(rows("baseball_scores", gameId).size() - 1);
        assertEquals(2, n(last.get("home_team_score")));
        assertEquals(1, n(last.get("away_team_score")));
        assertEquals("Hawks", rows("baseball_mapping", gameId).get(0).get("home_code_name"));

        reopen("Derby", "Baseball Scoring", app.ui2.BaseballScoreCardFragment.class);
        assertEquals("Hawks", text(R.id.home_name));
        assertEquals("Owls", text(R.id.away_name));
        assertEquals("02", text(R.id.home_score));
        assertEquals("01", text(R.id.away_score));
        assertEquals("1ST", text(R.id.innings_count));
        assertEquals("2 OUT", text(R.id.out_count));
    }

    /**
     * Basketball: the game settings dialog picks quarters, then points by one, two and
     * three, fouls, the quarter and undo change the board; the score is saved and comes back.
     */
    @Test
    public void basketballScorecardWithSettingsFoulsAndUndo() throws Exception {
        backend.Backend.shared().createUser("Cal", "cal@example.org", "Right-pass1!");
        int gameId = game("cal@example.org", "Final", app.stats.SportType.BASKETBALL.getCode());
        signInFromStart("cal@example.org", "Right-pass1!");
        openFromGameOptions("Final", "Basketball Scoring");
        waitFor("settings dialog", () -> shownDialog() != null && shownDialog().findViewById(R.id.quarters) != null);
        Dialog settings = shownDialog();
        settings.findViewById(R.id.quarters).performClick();
        assertEquals("8 Minutes", ((TextView) settings.findViewById(R.id.option_1)).getText().toString());
        settings.findViewById(R.id.option_1).performClick();
        settings.findViewById(R.id.fouls_5).performClick();
        settings.findViewById(R.id.save).performClick();
        settle();
        waitFor("saved settings", () -> !rows("stat_settings", gameId).isEmpty());
        assertEquals("quarters", rows("stat_settings", gameId).get(0).get("period_type"));
        assertEquals(8, n(rows("stat_settings", gameId).get(0).get("period_length")));

        nameTeam(R.id.btn_home, "Hawks");
        nameTeam(R.id.btn_away, "Owls");
        assertEquals("Hawks", text(R.id.home_name));
        assertEquals("Owls", text(R.id.away_name));
        waitFor("stored team names", () -> new com.garlato.snipbackai.room.DBRepository(current).getBasketballScorecard(gameId) != null);
        tapSaved(R.id.ft, "basketball_scores", gameId);
        tapSaved(R.id.two_ptr, "basketball_scores", gameId);
        tapSaved(R.id.three_ptrAway, "basketball_scores", gameId);
        tapSaved(R.id.foulsplus, "basketball_scores", gameId);
        tapSaved(R.id.quarter_plus, "basketball_scores", gameId);
        assertEquals("3", text(R.id.home_score));
        assertEquals("3", text(R.id.away_score));
        assertEquals("F:1", text(R.id.fouls_label));
        assertEquals("2nd Qtr", text(R.id.quarter_label));
        tapSaved(R.id.undo, "basketball_scores", gameId);
        assertEquals("1", text(R.id.home_score));
        reopen("Final", "Basketball Scoring", app.ui2.BasketballScoreCardFragment.class);
        waitFor("restored board", () -> "1".equals(text(R.id.home_score)) && "2nd Qtr".equals(text(R.id.quarter_label)));
        assertEquals("3", text(R.id.away_score));
        assertEquals("F:1", text(R.id.fouls_label));
        // Undo also brings back a point taken down to 0.
        tapSaved(R.id.minusHomeScore, "basketball_scores", gameId);
        tapSaved(R.id.undo, "basketball_scores", gameId);
        List<Map<String, Object>> saved = rows("basketball_scores", gameId);
        assertEquals(1, n(saved.get(saved.size() - 1).get("home_team_score")));
        // The home +1 also keeps the score before it for undo and enables undo, as the free throw does.
        tapSaved(R.id.plusHomeScore, "basketball_scores", gameId);
        tapSaved(R.id.plusHomeScore, "basketball_scores", gameId);
        assertEquals("3", text(R.id.home_score));
        assertTrue("home undo enabled after +1", current.findViewById(R.id.undo).isEnabled());
        tapSaved(R.id.undo, "basketball_scores", gameId);
        assertEquals("2", text(R.id.home_score));
    }

    /**
     * Football and volleyball: home and away points by their plus and minus buttons (and
     * football's quarter), refused before the teams are named, saved and shown again on reopening.
     */
    @Test
    public void footballAndVolleyballScorecardsKeepHomeAndAwayPoints() throws Exception {
        backend.Backend.shared().createUser("Dee", "dee@example.org", "Right-pass1!");
        int football = game("dee@example.org", "Kickoff", app.stats.SportType.FOOTBALL.getCode());
        int volleyball = game("dee@example.org", "Rally", app.stats.SportType.VOLLEYBALL.getCode());
        signInFromStart("dee@example.org", "Right-pass1!");
        Object[][] sports = {{"Kickoff", "Football Scoring", app.ui2.FootballScoreFragment.class, football, "football"},
                {"Rally", "Volleyball Scoring", app.ui2.GameSummaryFragment.class, volleyball, "volleyball"}};
        for (Object[] sport : sports) {
            String name = (String) sport[0], option = (String) sport[1];
            @SuppressWarnings("unchecked") Class<? extends Fragment> screen = (Class<? extends Fragment>) sport[2];
            int gameId = (Integer) sport[3];
            openFromGameOptions(name, option);
            waitFor(option, () -> shown(screen) != null);
            tapId(R.id.plusHomeScore);
            assertEquals("Enter Home and Away team names ", toast());
            nameTeam(R.id.btn_home, "Hawks");
            nameTeam(R.id.btn_away, "Owls");
            String table = sport[4] + "_scores";
            com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
            waitFor("stored team names", () -> (screen == app.ui2.FootballScoreFragment.class
                    ? db.getFootballScorecard(gameId) : db.getVolleyballScorecard(gameId)) != null);
            tapSaved(R.id.plusHomeScore, table, gameId);
            tapSaved(R.id.plusHomeScore, table, gameId);
            tapSaved(R.id.plusAwayScore, table, gameId);
            tapSaved(R.id.minusHomeScore, table, gameId);
            assertEquals("01", text(R.id.home_score));
            assertEquals("01", text(R.id.away_score));
            if (screen == app.ui2.FootballScoreFragment.class) {
                tapSaved(R.id.plusQtr, table, gameId);
                assertEquals("2nd Qtr", text(R.id.quarter_count));
            }
            reopen(name, option, screen);
            waitFor("restored score", () -> "01".equals(text(R.id.home_score)) && "Hawks".equals(text(R.id.home_name)));
            assertEquals("01", text(R.id.away_score));
            current.onBackPressed();
            settle();
        }
    }


    /**
     * Default game: home and away points, opened as the games list opens it once a game's
     * scoreboard type is generic (GameResponseCallback's generic branch; the scoreboard type chooser
     * that leads there has no options in the tree).
     */
    @Test
    public void defaultGameScorecardKeepsPoints() throws Exception {
        backend.Backend.shared().createUser("Eli", "eli@example.org", "Right-pass1!");
        int gameId = game("eli@example.org", "Pickup", app.stats.SportType.GENERIC.getCode());
        signInFromStart("eli@example.org", "Right-pass1!");
        tap("GAME");
        waitFor("games list", () -> findText(current.getWindow().getDecorView(), "Pickup") != null);
        Runnable openScorecard = () -> {
            app.ui2.DefaultGameScoreFragment scoreFragment = new app.ui2.DefaultGameScoreFragment();
            android.os.Bundle args = new android.os.Bundle();
            args.putInt("game_id_extra", gameId);
            scoreFragment.setArguments(args);
            app.analytics.AppFragmentHelper.loadFragment((AppMainActivity) current, scoreFragment);
        };
        openScorecard.run();
        waitFor("default scorecard", () -> shown(app.ui2.DefaultGameScoreFragment.class) != null);
        tapId(R.id.plusAwayScore);
        assertEquals("Enter Home and Away team names ", toast());
        nameTeam(R.id.btn_home, "Hawks");
        nameTeam(R.id.btn_away, "Owls");
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("stored team names", () -> db.getDefaultGameScorecard(gameId) != null);
        tapSaved(R.id.plusHomeScore, "defaultgame_scores", gameId);
        tapSaved(R.id.plusHomeScore, "defaultgame_scores", gameId);
        tapSaved(R.id.plusAwayScore, "defaultgame_scores", gameId);
        assertEquals("2", text(R.id.home_score));
        assertEquals("1", text(R.id.away_score));
        Map<String, Object> last = rows("defaultgame_scores", gameId).get(rows("defaultgame_scores", gameId).size() - 1);
        assertEquals(2, n(last.get("home_team_score")));
        assertEquals(1, n(last.get("away_team_score")));
        current.onBackPressed();
        settle();
        openScorecard.run();
        waitFor("restored score", () -> shown(app.ui2.DefaultGameScoreFragment.class) != null && "2".equals(text(R.id.home_score))
                && "1".equals(text(R.id.away_score)));
        assertEquals("Owls", text(R.id.away_name));
        // Reset stats zeroes the points and keeps the names; reset all also puts the names back.
        tapId(R.id.resetStatsButton);
        ((android.app.AlertDialog) shownDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("0", text(R.id.home_score));
        assertEquals("0", text(R.id.away_score));
        assertEquals("Owls", text(R.id.away_name));
        tapId(R.id.resetAllButton);
        ((android.app.AlertDialog) shownDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("AWAY", text(R.id.away_name));
    }

    /**
     * Tennis: points are refused until the players are named; the set button starts the
     * next set with the points cleared; the score is saved and comes back on reopening.
     */
    @Test
    public void tennisScorecardCountsPointsAndSets() throws Exception {
        backend.Backend.shared().createUser("Fay", "fay@example.org", "Right-pass1!");
        int gameId = game("fay@example.org", "Open", app.stats.SportType.TENNIS.getCode());
        signInFromStart("fay@example.org", "Right-pass1!");
        openFromGameOptions("Open", "Tennis Scoring");
        waitFor("tennis scorecard", () -> shown(app.ui2.TennisScoreFragment.class) != null);
        tapId(R.id.plusHomeScore);
        assertEquals("Enter Player Names", toast());
        nameTeam(R.id.btn_home, "Ann");
        nameTeam(R.id.btn_away, "Bea");
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("stored player names", () -> db.getTennisScorecard(gameId) != null);
        tapSaved(R.id.plusHomeScore, "tennis_scores", gameId);
        tapSaved(R.id.plusHomeScore, "tennis_scores", gameId);
        tapSaved(R.id.plusAwayScore, "tennis_scores", gameId);
        assertEquals("2", text(R.id.home_score));
        assertEquals("1", text(R.id.away_score));
        // The set button the code wires to the next set (set_minus carries incrementSet).
        tapSaved(R.id.set_minus, "tennis_scores", gameId);
        assertEquals("SET : 2", text(R.id.set_label));
        assertEquals("0", text(R.id.home_score));
        tapSaved(R.id.plusAwayScore, "tennis_scores", gameId);
        Map<String, Object> last = rows("tennis_scores", gameId).get(rows("tennis_scores", gameId).size() - 1);
        assertEquals(2, n(last.get("set_number")));
        assertEquals(1, n(last.get("away_player_score")));

        reopen("Open", "Tennis Scoring", app.ui2.TennisScoreFragment.class);
        waitFor("restored score", () -> "SET : 2".equals(text(R.id.set_label)) && "1".equals(text(R.id.away_score)));
        assertEquals("Ann", text(R.id.home_name));
        assertEquals("0", text(R.id.home_score));
    }

    /**
     * Weightlifting: a lift needs its type and weight (each missing one has its message);
     * a good lift with three lights is saved for the game and shows as the latest lift, also after
     * reopening while its score window runs.
     */
    @Test
    public void weightliftingLiftNeedsTypeAndWeightThenShowsAsLatest() throws Exception {
        backend.Backend.shared().createUser("Gil", "gil@example.org", "Right-pass1!");
        int gameId = game("gil@example.org", "Meet", app.stats.SportType.WEIGHT_LIFTING.getCode());
        signInFromStart("gil@example.org", "Right-pass1!");
        openFromGameOptions("Meet", "Weight Lifting Scoring");
        waitFor("weightlifting scorecard", () -> shown(app.ui2.GameOptionsFragment.class) != null);
        assertEquals("Game Name: Meet", text(R.id.gameName));
        tapId(R.id.btn_clear);
        assertEquals("Please select a game type", toast());
        tapId(R.id.rb_squat);
        tapId(R.id.btn_clear);
        assertEquals("Please select a weight", toast());
        tapId(R.id.lift_weight);
        Dialog weight = shownDialog();
        assertEquals("Enter weight in Kg", ((TextView) weight.findViewById(R.id.titleText)).getText().toString());
        ((TextView) weight.findViewById(R.id.inputField)).setText("80");
        weight.findViewById(R.id.confirmButton).performClick();
        settle();
        assertEquals("Weight (80 Kg)", text(R.id.lift_weight));
        tapId(R.id.btn_clear);
        assertEquals("Please select a score", toast());
        tapId(R.id.good_indicator_text);
        tapId(R.id.three_point);
        tapId(R.id.btn_clear);
        waitFor("saved lift", () -> !rows("weightlift_scores", gameId).isEmpty());
        Map<String, Object> lift = rows("weightlift_scores", gameId).get(0);
        assertEquals(1, n(lift.get("score")));
        assertEquals(app.stats.LiftType.SQUAT.getCode(), n(lift.get("type")));
        assertEquals(80, n(lift.get("weight")));
        waitFor("latest lift", () -> "Weight (80.0)".equals(text(R.id.lift_weight_current)));
        assertTrue(((android.widget.RadioButton) current.findViewById(R.id.rb_squat_current)).isChecked());

        reopen("Meet", "Weight Lifting Scoring", app.ui2.GameOptionsFragment.class);
        waitFor("latest lift again", () -> "Weight (80.0)".equals(text(R.id.lift_weight_current)));
    }

    /** The texts of the windows the app shows over other apps (floating scoreboards, stat reports), by view id. */
    private Map<String, String> overlayTexts() {
        Map<String, String> texts = new java.util.LinkedHashMap<>();
        android.view.WindowManager windows = (android.view.WindowManager) current.getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View window : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews()) {
            if (window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    && ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                collect(window, texts);
            }
        }
        return texts;
    }

    private void collect(View view, Map<String, String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && view.getId() > 0 && ((TextView) view).getText().length() > 0) {
            texts.put(current.getResources().getResourceEntryName(view.getId()), ((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Back to the games list, whose row opens the next game in the player. */
    private app.ui2.VideoPlayerFragment nextFromTheList(int gameId) throws Exception {
        for (int i = 0; i < 3 && fragmentShown(app.ui2.GamesDashboardFragment.class) == null; i++) {
            current.onBackPressed();
            settle();
        }
        openGame(app.ui2.VideoPlayerFragment.class, gameId);
        return fragmentShown(app.ui2.VideoPlayerFragment.class);
    }

    /**
     * For each sport, a recorded game whose score changed 1 s and 4 s into the recording
     * plays in the player, and its floating scoreboard shows the teams and then the score of the
     * moment that is playing (weightlifting: the lift whose score window is playing).
     */
    @Test
    public void floatingScoreboardsFollowTheScoreOverThePlayer() throws Exception {
        backend.Backend server = backend.Backend.shared();
        server.createUser("Hal", "hal@example.org", "Right-pass1!");
        long t0 = VideoScreensTest.T0;
        // sport code, name, table prefix, the overlay field with the home score and its two values
        Object[][] sports = {
                {4, "Baseball game", "baseball", "team1_score", "1", "2"},
                {3, "Basketball game", "basketball", "team1Score", "1", "2"},
                {7, "Football game", "football", "team1_score", "1", "2"},
                {5, "Volleyball game", "volleyball", "team1_score", "1", "2"},
                {6, "Tennis game", "tennis", "team1_score", "0  1", "1  3"},
                {1, "Generic game", "defaultgame", "team1_score", "1", "2"},
                {2, "Lifting game", "weightlift", "lift_weight", "80.0", "90.0"}};
        List<Integer> games = new ArrayList<>();
        for (Object[] sport : sports) {
            int gameId = recordedGame("hal@example.org", (String) sport[1], (Integer) sport[0]);
            games.add(gameId);
            String table = (String) sport[2];
            if ((Integer) sport[0] == 2) {
                server.insert("hal@example.org", "weightlift_scores", row("game_id", gameId, "score", 1, "type", 1, "weight", 80.0,
                        "score_from_time", (double) t0 + 1, "score_to_time", (double) t0 + 3.5));
                server.insert("hal@example.org", "weightlift_scores", row("game_id", gameId, "score", 3, "type", 2, "weight", 90.0,
                        "score_from_time", (double) t0 + 4, "score_to_time", (double) t0 + 8));
                continue;
            }
            server.insert("hal@example.org", table + "_mapping", (Integer) sport[0] == 6
                    ? row("game_id", gameId, "home_player_name", "Ann", "away_player_name", "Bea", "home_player_logo", "", "away_player_logo", "")
                    : row("game_id", gameId, "home_code_name", "HAWKS", "away_code_name", "OWLS", "home_logo", "", "away_logo", ""));
            server.insert("hal@example.org", table + "_scores", row("game_id", gameId, "scoring_time", (double) t0 + 1,
                    "home_team_score", 1, "away_team_score", 0, "no_innings", 1, "no_balls", 2, "no_strikes", 1, "pitcher", 3, "no_out", 0,
                    "is_top", 1, "home_player_score", 1, "away_player_score", 0, "set_number", 1, "set_score_home", 0, "set_score_away", 0,
                    "current_period_frequency", 1, "period", 1));
            server.insert("hal@example.org", table + "_scores", row("game_id", gameId, "scoring_time", (double) t0 + 4,
                    "home_team_score", 2, "away_team_score", 3, "no_innings", 2, "no_balls", 0, "no_strikes", 2, "pitcher", 5, "no_out", 1,
                    "is_top", 2, "home_player_score", 3, "away_player_score", 2, "set_number", 2, "set_score_home", 1, "set_score_away", 0,
                    "current_period_frequency", 2, "period", 2));
        }
        signInFromStart("hal@example.org", "Right-pass1!");
        for (int i = 0; i < sports.length; i++) {
            Object[] sport = sports[i];
            if (i == 0) openGame(games.get(i));
            else nextFromTheList(games.get(i));
            String field = (String) sport[3];
            if ((Integer) sport[0] != 2) {
                String home = (Integer) sport[0] == 6 ? "Ann" : "HAWKS";
                waitFor(sport[1] + " scoreboard", () -> overlayTexts().containsValue(home));
            }
            waitFor(sport[1] + " first score", () -> sport[4].equals(overlayTexts().get(field)));
            waitFor(sport[1] + " second score", () -> sport[5].equals(overlayTexts().get(field)));
            current.onBackPressed();
            settle();
            waitFor("scoreboard closed", () -> overlayTexts().isEmpty());
        }
    }

    /**
     * Basketball on a tablet: with the floating scoreboard over the player, a snip's comment
     * button opens the comment box in the scoreboard, and its Save sends the typed comment to the
     * bookmark on the backend.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void basketballScoreboardSavesASnipsComment() throws Exception {
        backend.Backend server = backend.Backend.shared();
        server.createUser("Cal", "cal@example.org", "Right-pass1!");
        int gameId = recordedGame("cal@example.org", "Final", app.stats.SportType.BASKETBALL.getCode());
        server.insert("cal@example.org", "basketball_mapping", row("game_id", gameId, "home_code_name", "HAWKS", "away_code_name", "OWLS", "home_logo", "", "away_logo", ""));
        server.insert("cal@example.org", "basketball_scores", row("game_id", gameId, "scoring_time", (double) VideoScreensTest.T0 + 1,
                "home_team_score", 1, "away_team_score", 0, "current_period_frequency", 1));
        Object session = null;
        for (Map<String, Object> s : server.records("sessions")) if (String.valueOf(gameId).equals(String.valueOf(s.get("game_id")))) session = s.get("id");
        Object bookmark = server.insert("cal@example.org", "bookmarks", row("game_id", gameId, "session_id", session, "organization_id", orgOf("cal@example.org"),
                "unique_id", 7, "preferred_view", 7, "bookmark_date", (double) VideoScreensTest.T0 + 5, "duration", 2.0)).get("id");
        signInFromStart("cal@example.org", "Right-pass1!");
        openGame(app.ui2.TabletVideoPlayerFragment.class, gameId, "GAMES/TEAMS", "Org-All Teams");
        app.ui2.TabletVideoPlayerFragment player = fragmentShown(app.ui2.TabletVideoPlayerFragment.class);
        waitFor("scoreboard", () -> overlayTexts().containsValue("HAWKS"));
        waitFor("the snip in the panel", () -> player.getBinding().bookmarkListView.getChildCount() == 1);
        tap("1");
        player.getBinding().bookmarkCommentBtn.performClick();
        settle();
        app.overlay.ScoreboardOverlay scoreboard = player.getScoreOverlay();
        waitFor("the snip in the comment box", () -> scoreboard.bookmark != null && scoreboard.comment.getRoot().isShown());
        scoreboard.comment.commentEdit.setText("Good screen");
        scoreboard.comment.saveButton.performClick();
        waitFor("comment on the backend", () -> "Good screen".equals(server.record("bookmarks", ((Number) bookmark).intValue()).get("bookmark_comment")));
    }

    /** The pages of a PDF file and the text each shows (its Tj strings), as a reader takes them. */
    private static List<List<String>> pdfPages(java.io.File file) throws Exception {
        String pdf = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        java.util.regex.Matcher objects = java.util.regex.Pattern.compile("(?s)(\\d+) 0 obj(.*?)endobj").matcher(pdf);
        Map<String, String> bodies = new java.util.LinkedHashMap<>();
        while (objects.find()) bodies.put(objects.group(1), objects.group(2));
        List<List<String>> pages = new ArrayList<>();
        for (String body : bodies.values()) {
            if (!body.matches("(?s).*/Type /Page\\b(?!s).*")) continue;
            java.util.regex.Matcher contents = java.util.regex.Pattern.compile("/Contents (\\d+) 0 R").matcher(body);
            assertTrue(contents.find());
            java.util.regex.Matcher shown = java.util.regex.Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\) Tj").matcher(bodies.get(contents.group(1)));
            List<String> lines = new ArrayList<>();
            while (shown.find()) lines.add(shown.group(1).replaceAll("\\\\(.)", "$1"));
            pages.add(lines);
        }
        return pages;
    }

    /**
     * Basketball: with the game's stats done, the player's stats button shows the report
     * dialog summed from the stat events on the backend; its PDF export downloads the report (its
     * page reads back the same sums), opens it in the report viewer, saves it to Downloads, and
     * share hands the report's link to the share sheet.
     */
    @Test
    public void basketballStatReportExportsItsPdfToTheViewerAndShare() throws Exception {
        backend.Backend server = backend.Backend.shared();
        server.createUser("Ivy", "ivy@example.org", "Right-pass1!");
        int gameId = recordedGame("ivy@example.org", "Final", app.stats.SportType.BASKETBALL.getCode());
        server.insert("ivy@example.org", "basketball_mapping", row("game_id", gameId, "home_code_name", "HAWKS", "away_code_name", "OWLS"));
        for (String[] e : new String[][]{{"home", "2PT_made"}, {"home", "2PT_made"}, {"home", "3PT_missed"}, {"home", "FT_made"},
                {"away", "3PT_made"}, {"away", "PF"}, {"home", "DREB"}}) {
            server.insert("ivy@example.org", "stat_events", row("game_id", gameId, "side", e[0], "stat", e[1]));
        }
        server.insert("ivy@example.org", "stat_team_mapping", row("game_id", gameId, "stat_status", 2));
        signInFromStart("ivy@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        waitFor("stats of the game", () -> !new com.garlato.snipbackai.room.DBRepository(current).getStatTeamsByGameId(gameId).isEmpty());
        tapId(R.id.stats_icon);
        waitFor("stat report", () -> "5".equals(overlayTexts().get("homePoints")));
        Map<String, String> report = overlayTexts();
        assertEquals("2/3", report.get("homeFg"));
        assertEquals("1/1", report.get("homeFt"));
        assertEquals("1", report.get("homeDreb"));
        assertEquals("3", report.get("awayPoints"));
        assertEquals("1/1", report.get("away3pt"));
        assertEquals("1", report.get("awayFouls"));
        // Whole percents show as integers; a fractional one from the reports host parses as it is.
        assertEquals("100", report.get("awayFgPercent"));
        assertEquals("100", report.get("away3ptPercent"));
        com.garlato.snipbackai.data.BasketballAwayStatReport fractional = com.garlato.snipbackai.rest.RetrofitInstance.INSTANCE.getGson()
                .fromJson("{\"data\":{\"away\":{\"FG_Percent_away\":66.7,\"3PT_Percent_away\":33.3}}}",
                        com.garlato.snipbackai.data.BasketballStatReportResponse.class).getData().getAway();
        assertEquals("66.7", String.valueOf(fractional.getFGPercentAway()));
        assertEquals("33.3", String.valueOf(fractional.getJsonMember3PTPercentAway()));

        player.getStatReportDialog().binding.pdfExportButton.performClick();
        waitFor("report viewer", () -> shown(app.ui2.ReportViewerFragment.class) != null);
        app.ui2.ReportViewerFragment viewer = shown(app.ui2.ReportViewerFragment.class);
        assertTrue(viewer.downloaded);
        assertNotNull(((android.widget.ImageView) viewer.binding.reportViewer).getDrawable());
        List<List<String>> pages = pdfPages(new java.io.File(viewer.pdfPath));
        assertEquals(1, pages.size());
        assertTrue(pages.get(0).toString(), pages.get(0).contains("Statistics report: Final (basketball)"));
        assertTrue(pages.get(0).contains("    2PT_made: 2"));
        assertTrue(pages.get(0).contains("    3PT_made: 1"));

        viewer.binding.shareBtn.performClick();
        android.content.Intent chooser = shadowOf(current).getNextStartedActivity();
        android.content.Intent shared = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(viewer.pdfUrl, shared.getStringExtra(android.content.Intent.EXTRA_TEXT));
        assertTrue(viewer.pdfUrl.endsWith("reports/basketball/pdf/" + gameId + "/"));
    }

    /**
     * Tennis and volleyball: the stats button asks the reports host for the game's JSON
     * report and the player shows it (the points a player won are its winners and aces and the
     * other's errors; volleyball's attacks and kill rate follow from the team's events); the
     * volleyball report's PDF opens in the viewer and reads back with the team's sums.
     */
    @Test
    public void tennisAndVolleyballReportsFromTheJsonReports() throws Exception {
        backend.Backend server = backend.Backend.shared();
        server.createUser("Joy", "joy@example.org", "Right-pass1!");
        int tennis = recordedGame("joy@example.org", "Open", app.stats.SportType.TENNIS.getCode());
        int volleyball = recordedGame("joy@example.org", "Rally", app.stats.SportType.VOLLEYBALL.getCode());
        for (String[] e : new String[][]{{"home", "first_serve_in"}, {"home", "first_serve_ace"}, {"home", "winner"},
                {"away", "unforced_error"}, {"away", "first_serve_out"}}) {
            server.insert("joy@example.org", "stat_events", row("game_id", tennis, "side", e[0], "stat", e[1]));
        }
        for (String[] e : new String[][]{{"home", "kills"}, {"home", "kills"}, {"away", "hitting_error"}, {"home", "dig"}}) {
            server.insert("joy@example.org", "stat_events", row("game_id", volleyball, "side", e[0], "stat", e[1]));
        }
        server.insert("joy@example.org", "volleyball_mapping", row("game_id", volleyball, "home_code_name", "HAWKS", "away_code_name", "OWLS"));
        server.insert("joy@example.org", "stat_team_mapping", row("game_id", tennis, "stat_status", 2));
        server.insert("joy@example.org", "stat_team_mapping", row("game_id", volleyball, "stat_status", 2));
        signInFromStart("joy@example.org", "Right-pass1!");

        openGame(tennis);
        waitFor("stats of the game", () -> !new com.garlato.snipbackai.room.DBRepository(current).getStatTeamsByGameId(tennis).isEmpty());
        tapId(R.id.stats_icon);
        waitFor("tennis report", () -> findText(current.getWindow().getDecorView(), "Player 1 (H)") != null);
        assertEquals("1", text(R.id.home_ace));
        assertEquals("1/1", text(R.id.home_1_st_serve));
        assertEquals("0/1", text(R.id.away_1_st_serve));
        assertEquals("3", text(R.id.home_t_p_w));
        assertEquals("1", text(R.id.away_u_e));
        current.onBackPressed();
        settle();

        app.ui2.VideoPlayerFragment player = nextFromTheList(volleyball);
        waitFor("stats of the game", () -> !new com.garlato.snipbackai.room.DBRepository(current).getStatTeamsByGameId(volleyball).isEmpty());
        tapId(R.id.stats_icon);
        waitFor("volleyball report", () -> findText(current.getWindow().getDecorView(), "My Team (H)") != null);
        assertEquals("2", text(R.id.home_kill));
        assertEquals("2", text(R.id.home_TA));
        assertEquals("1", text(R.id.away_HTE));
        assertEquals("1", text(R.id.home_d_i_g));
        player.getStatReportPopup().binding.reportView.performClick();
        waitFor("report viewer", () -> shown(app.ui2.ReportViewerFragment.class) != null);
        List<List<String>> pages = pdfPages(new java.io.File(shown(app.ui2.ReportViewerFragment.class).pdfPath));
        assertEquals(1, pages.size());
        assertTrue(pages.get(0).toString(), pages.get(0).contains("Home: HAWKS    Away: OWLS"));
        assertTrue(pages.get(0).contains("    kills: 2"));
    }
}
