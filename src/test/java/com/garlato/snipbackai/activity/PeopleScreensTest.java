package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.garlato.snipbackai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * Jobs from the launcher against the replacements: teams and rosters,
 * organization users and roles, the own profile, the users/teams web page, the
 * recruiter and the playbook.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleScreensTest extends AppScreens {

    private s3.S3Server storage;
    private String previousStorage;

    @Before
    public void startStorage() throws Exception {
        storage = s3.S3Server.start(0, java.nio.file.Files.createTempDirectory("s3").toFile());
        previousStorage = System.getProperty("snipback.s3");
        System.setProperty("snipback.s3", storage.url());
    }

    @After
    public void stopStorage() {
        if (previousStorage == null) System.clearProperty("snipback.s3");
        else System.setProperty("snipback.s3", previousStorage);
        storage.stop();
    }

    /** On a tablet: a team is made with a name, a sport and two players, shows in the list, locally and on the backend; one player is taken off; an empty name is refused; a share code joins another coach's team at the start. */
    @Test
    @Config(qualifiers = "sw800dp-land")
    public void manageTeamsAndRosters() throws Exception {
        backend.Backend server = backend.Backend.shared();
        String coach = "tom@example.org";
        server.createUser("Tom", coach, "Right-pass1!");
        long hawks = seedClub(coach, "Hawks Club", "pat2@example.org", "sam2@example.org")[0];
        server.createUser("Una", "una@example.org", "Right-pass1!");
        Map<String, Object> ravens = server.record("teams", idOf(server.post("una@example.org", "api/team/create", "name=Ravens&organization_id=" + orgOf("una@example.org")), "team"));
        signInFromStart(coach, "Right-pass1!");
        openClub("Hawks Club");

        tap("New team");
        tapId(R.id.save_button);
        assertEquals("Please enter a team name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(R.id.team_name, "Eagles");
        android.widget.Spinner sports = current.findViewById(R.id.game_category_selection);
        for (int i = 0; i < sports.getAdapter().getCount(); i++)
            if ("Basketball".equals(((com.garlato.snipbackai.data.CategoriesItem) sports.getAdapter().getItem(i)).getCategoryName())) sports.setSelection(i);
        for (String player : new String[]{"Pat Kick", "Sam Run"}) {
            tap(player);
            tapId(R.id.add_member);
        }
        tapId(R.id.save_button);
        waitFor("team in the list", () -> fragment() instanceof app.ui.listeners.GamesTeamsFragment && shows("Eagles"));
        com.garlato.snipbackai.data.TeamItem eagles = null;
        for (com.garlato.snipbackai.data.TeamItem team : new com.garlato.snipbackai.room.DBRepository(current).getAllTeams()) if ("Eagles".equals(team.getName())) eagles = team;
        assertNotNull(eagles);
        assertEquals(Integer.valueOf((int) hawks), eagles.getOrganizationId());
        assertEquals(2, members(server.record("teams", eagles.getId())).size());

        assertTrue(server.post(coach, "api/team/listDefaultSettings", "team_id=" + eagles.getId()).contains("\"game_type\":3,"));
        // Team details of the Eagles row (its menu entry), one player off the team.
        ((app.ui.listeners.GamesTeamsFragment) fragment()).openTeamDetails(eagles);
        settle();
        waitFor("team editor", () -> fragment() instanceof app.ui2.CreateTeamFragment && shows("Sam Run"));
        tap("Sam Run");
        tapId(R.id.remove_member);
        tapId(R.id.save_button);
        int eaglesId = eagles.getId();
        waitFor("one player on the backend", () -> members(server.record("teams", eaglesId)).size() == 1);
        assertEquals("Pat Kick", ((Map<?, ?>) members(server.record("teams", eaglesId)).get(0)).get("name"));

        // A share link opened before (its code kept by the splash) joins Una's team at the next start.
        current.getSharedPreferences("ai_preferences", 0).edit().putString("sharecode_id", (String) ravens.get("sharecode_Id")).commit();
        closeApp();
        open(SplashScreen.class, null);
        // The code is cleared once the join's reply is handled, after the backend stored it.
        waitFor("joined by share code", () -> members(server.record("teams", ravens.get("id"))).size() == 1
                && "".equals(current.getSharedPreferences("ai_preferences", 0).getString("sharecode_id", null)));
    }

    /** On a tablet: the team's members list shows the club's users; a role change, an added user and a removed one reach the list and the backend; a failed add shows its message and leaves the team as it is. */
    @Test
    @Config(qualifiers = "sw800dp-land")
    public void organizationUsersAndRoles() throws Exception {
        backend.Backend server = backend.Backend.shared();
        String coach = "uma@example.org";
        server.createUser("Uma", coach, "Right-pass1!");
        long[] seeded = seedClub(coach, "Owls Club", "pat3@example.org", "sam3@example.org");
        long club = seeded[0];
        long owlets = idOf(server.post(coach, "api/team/create", "name=Owlets&organization_id=" + club + "&playersList=" + seeded[1] + "," + seeded[2]), "team");
        signInFromStart(coach, "Right-pass1!");
        openClub("Owls Club");
        tap("Owlets");
        tap("MEMBERS");
        waitFor("members", () -> shows("LIST OF MEMBERS (2)") && shows("Pat Kick") && shows("Sam Run"));

        tap("Pat Kick");
        // A picture picked in the member's dialog shows there (ProfileImageCoroutine).
        android.widget.ImageView picture = front().findViewById(R.id.user_profile_image);
        android.graphics.drawable.Drawable avatar = picture.getDrawable();
        tapIdInDialog(R.id.user_profile_image);
        pick(current, png());
        waitFor("picked picture shown", () -> picture.getDrawable() != avatar);
        tapIdInDialog(R.id.txt_player_type);
        tapTextInDialog("Coach");
        tapTextInDialog("Update");
        waitFor("role on the backend", () -> roleOf(coach, "pat3@example.org", club) == app.stats.UserRole.COACH.getRoleId());
        waitFor("role in the list", () -> shows("Coach"));

        tap("Add Members");
        typeInDialog(R.id.edt_email, "kim3@example.org");
        tapIdInDialog(R.id.verity_email);
        app.ui.listeners.GamesTeamsFragment teams = (app.ui.listeners.GamesTeamsFragment) fragment();
        waitFor("search done", () -> teams.progressDialog == null || !teams.progressDialog.isShowing());
        typeInDialog(R.id.edt_name, "Kim");
        tapIdInDialog(R.id.add_user);
        waitFor("new member", () -> shows("LIST OF MEMBERS (3)") && shows("kim3@example.org"));
        assertEquals(app.stats.UserRole.PLAYER.getRoleId(), roleOf(coach, "kim3@example.org", club));
        closeDialogs();
        int owletsBefore = members(server.record("teams", owlets)).size();

        // An add the server answers without the player's data (the app's failure broadcast, as AddUserCallback sends it):
        // its message shows and the team is left as it is.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(current).sendBroadcast(new android.content.Intent("add_player_receiver")
                .putExtra("request_failed", true).putExtra("fail", true).putExtra("playerId", 0).putExtra("result_message", "The user could not be added"));
        waitFor("failure message", () -> org.robolectric.shadows.ShadowToast.showedToast("The user could not be added"));

        tap("Sam Run");
        tapIdInDialog(R.id.delete_user);
        tapIdInDialog(R.id.yes);
        waitFor("removed member", () -> !shows("Sam Run") && shows("LIST OF MEMBERS (2)"));
        assertEquals(-1, roleOf(coach, "sam3@example.org", club));
        List<?> owletsAfter = members(server.record("teams", owlets));
        assertEquals(String.valueOf(owletsAfter), owletsBefore, owletsAfter.size());
        for (Object player : owletsAfter) assertTrue(String.valueOf(owletsAfter), ((Number) ((Map<?, ?>) player).get("user_id")).longValue() != 0);
    }

    /** On a tablet: a user added on USERS while the saved team has no players yet joins that team on the backend. */
    @Test
    @Config(qualifiers = "sw800dp-land")
    public void addedUserJoinsASavedTeamWithoutPlayers() throws Exception {
        backend.Backend server = backend.Backend.shared();
        String coach = "ned@example.org";
        server.createUser("Ned", coach, "Right-pass1!");
        long[] seeded = seedClub(coach, "Wrens Club", "pat5@example.org", "sam5@example.org");
        long chicks = idOf(server.post(coach, "api/team/create", "name=Chicks&organization_id=" + seeded[0]), "team");
        signInFromStart(coach, "Right-pass1!");
        waitFor("the team stored", () -> new com.garlato.snipbackai.room.DBRepository(current).getTeamById((int) chicks) != null);
        current.getSharedPreferences("ai_preferences", 0).edit().putInt("team_id", (int) chicks).commit();
        // The team's members screen, as the dashboard's USERS item opens it on a tablet.
        waitFor("dashboard", () -> fragment() instanceof app.ui2.DashboardFragment);
        ((app.ui2.DashboardFragment) fragment()).openFragment(app.heartbeat.FragmentFactory.newUsersFragment(false));
        waitFor("users", () -> fragment() instanceof app.ui2.UsersFragment);
        // Pat added (the app's success broadcast, as AddUserCallback sends it): he joins Chicks.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(current).sendBroadcast(new android.content.Intent("add_player_receiver")
                .putExtra("fail", false).putExtra("playerId", (int) seeded[1]).putExtra("jerseyNumber", "").putExtra("role", app.stats.UserRole.PLAYER.getRoleId()));
        waitFor("Pat in Chicks", () -> members(server.record("teams", chicks)).size() == 1);
        assertEquals(seeded[1], ((Number) ((Map<?, ?>) members(server.record("teams", chicks)).get(0)).get("user_id")).longValue());
    }

    /** The profile picture opens the own profile; an empty name is refused; a new name and picture reach the header and the backend. */
    @Test
    public void editOwnProfileNameAndPicture() throws Exception {
        int user = backend.Backend.shared().createUser("Pia", "pia@example.org", "Right-pass1!");
        signInFromStart("pia@example.org", "Right-pass1!");
        tapId(R.id.user_profile_image);
        assertTrue(fragment() instanceof app.ui2.UpdateProfileFragment);
        type(R.id.edt_name, "");
        tapId(R.id.btn_save);
        assertEquals("Name cannot be empty", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A username the save refuses shows its error once the field loses focus.
        android.widget.EditText username = current.findViewById(R.id.edt_username);
        username.requestFocus();
        type(R.id.edt_username, "Pia T");
        current.findViewById(R.id.edt_name).requestFocus();
        assertEquals("Username can only use lowercase letters, numbers, underscores and periods", String.valueOf(username.getError()));

        type(R.id.edt_name, "Pia Trainer");
        type(R.id.edt_username, "pia");
        tapId(R.id.update_dp);
        pick(current, png());
        app.ui2.UpdateProfileFragment profile = (app.ui2.UpdateProfileFragment) fragment();
        waitFor("picture uploaded", () -> profile.loaded);
        java.io.File uploaded = storage.object(current.getString(R.string.aws_s3_bucket), profile.pendingText);
        waitFor("picture in storage", uploaded::exists);
        tapId(R.id.btn_save);

        waitFor("header name", () -> dashboard() != null && "Pia Trainer".equals(dashboard().getBinding().hintText.getText().toString()));
        Map<String, Object> stored = backend.Backend.shared().record("users", user);
        assertEquals("Pia Trainer", stored.get("name"));
        assertEquals("pia", stored.get("username"));
        assertEquals(storage.url() + "/" + current.getString(R.string.aws_s3_bucket) + "/" + uploaded.getName(), stored.get("avatar"));
    }

    /** USERS, MY PUBLIC PAGE and (a team picked in another organization) TEAM WEBPAGE load the pages the code builds on the web host setting (the backend replacement). */
    @Test
    public void webPagesLoadFromTheWebHostSetting() throws Exception {
        backend.Backend server = backend.Backend.shared();
        server.createUser("Wes", "wes@example.org", "Right-pass1!");
        long lions = idOf(server.post("wes@example.org", "api/organization/create", "name=Lions"), "organization");
        Map<String, Object> cubs = server.record("teams", idOf(server.post("wes@example.org", "api/team/create", "name=Cubs&organization_id=" + lions), "team"));
        signInFromStart("wes@example.org", "Right-pass1!");
        String host = System.getProperty("snipback.server");
        tap("USERS");
        waitFor("web token", () -> pageOf(R.id.webView) != null);
        assertTrue(pageOf(R.id.webView), pageOf(R.id.webView).startsWith(host + "authentication/"));
        assertEquals("Users", ((android.widget.TextView) current.findViewById(R.id.title)).getText().toString());

        current.onBackPressed();
        settle();
        closeApp();
        open(SplashScreen.class, null);
        waitFor("dashboard", () -> tiles().contains("MY PUBLIC PAGE"));
        tap("MY PUBLIC PAGE");
        waitFor("public page", () -> pageOf(R.id.webView) != null);
        String username = current.getSharedPreferences("ai_preferences", 0).getString("unique_username", "");
        assertEquals(host + username, pageOf(R.id.webView));

        current.onBackPressed();
        settle();
        tap(current.findViewById(R.id.spnr_select_organization));
        waitFor("organizations", () -> shownDropDown() != null && findText(shownDropDown(), "Lions") != null);
        tap("Lions");
        tap(current.findViewById(R.id.spnr_select_team));
        waitFor("teams", () -> shownDropDown() != null && findText(shownDropDown(), "Cubs") != null);
        tap("Cubs");
        waitFor("team tile", () -> tiles().contains("TEAM WEBPAGE"));
        tap("TEAM WEBPAGE");
        waitFor("team page", () -> pageOf(R.id.webView) != null);
        assertEquals(host + "team/" + cubs.get("unique_number"), pageOf(R.id.webView));
    }

    /** On a phone: the recruiter lists teams and a team's players; a profile shows films and highlights; a follow is stored and shown on return and in the following list. */
    @Test
    public void recruiterFollowsAPlayerFromItsProfile() throws Exception {
        String coach = "rex@example.org";
        backend.Backend.shared().createUser("Rex", coach, "Right-pass1!");
        long[] seeded = seedRecruiting(coach);
        signInFromStart(coach, "Right-pass1!");
        tap("RECRUIT");
        waitFor("teams", () -> shows("Lions") && shows("Tigers"));
        tap("Lions");
        waitFor("players", () -> shows("#0 Pat Kick") && shows("#0 Sam Run"));
        tap("#0 Pat Kick");
        waitFor("profile", () -> shows("pat@example.org"));
        tap("Films");
        waitFor("film", () -> shows("Lions v Bears"));
        tapId(R.id.secondaryTab);
        waitFor("highlight", () -> shows("Pat goals"));

        tap("Follow");
        waitFor("followed", () -> shows("Unfollow"));
        assertTrue(backend.Backend.shared().post(coach, "api/recruiter/getTeamMembersForRecruiters", "teamId=" + seeded[0])
                .contains("\"user_id\":" + seeded[1] + ",\"name\":\"Pat Kick\",\"email\":\"pat@example.org\",\"avatar\":\"\",\"username\":\"\",\"role_id\":2,\"jersey_number\":0,\"is_follow\":1"));
        current.onBackPressed();
        waitFor("players again", () -> fragment() instanceof app.recruiter.RecruiterPlayerListFragment && shows("Unfollow") && shows("Follow"));
        current.onBackPressed();
        waitFor("teams again", () -> fragment() instanceof app.recruiter.RecruiterFragment);
        tapId(R.id.btn_following);
        tap("Lions");
        waitFor("followed players", () -> shows("#0 Pat Kick") && !shows("#0 Sam Run"));
    }

    /** On a tablet: a rating saved from the evaluation is stored on the backend and shown again when the recruiter opens the player anew; a profile shows the birth date and the club coach's phone on their own labels. */
    @Test
    @Config(qualifiers = "sw800dp-land")
    public void recruiterRatesAPlayerOnATablet() throws Exception {
        String coach = "ria@example.org";
        backend.Backend.shared().createUser("Ria", coach, "Right-pass1!");
        // Pat's birth date comes with a time, as the server may give it.
        backend.Backend.shared().insert(coach, "users", "name=Pat Kick&email=pat@example.org&avatar=&username=&number=&dob=2005-03-14T00:00:00");
        // Sam's is a plain date, with his club coach's phone beside it.
        backend.Backend.shared().insert(coach, "users", "name=Sam Run&email=sam@example.org&avatar=&username=&number=&dob=2008-04-15&club_coach_phone=555-0142");
        long[] seeded = seedRecruiting(coach);
        signInFromStart(coach, "Right-pass1!");
        tap("RECRUIT");
        waitFor("teams", () -> shows("Lions"));
        tap("Lions");
        waitFor("players", () -> shows("#0 Pat Kick"));
        tap("#0 Pat Kick");
        // The profile's answer closes the loading dialog too: the evaluation's own load is awaited after it.
        waitFor("profile", () -> shows("pat@example.org"));
        tap("Evaluation");
        app.recruiter.RecruiterPlayersFragment recruiter = (app.recruiter.RecruiterPlayersFragment) fragment();
        waitFor("evaluation loaded", () -> recruiter.getLoadingDialog() == null || !recruiter.getLoadingDialog().isShowing());
        // Where the decimal separator is a comma, the moved rating still shows its average.
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            slide(R.id.skill_seekbar, 3);
        } finally {
            java.util.Locale.setDefault(locale);
        }
        assertTrue(shows("0.8"));
        slide(R.id.iq_seekbar, 4);
        tap("Offered");
        tap("Save");
        waitFor("saved rating", () -> backend.Backend.shared().post(coach, "api/recruiter/getPlayerStialForRecruiters", "playerId=" + seeded[1]).contains("\"tracker\":\"offered\""));
        String stored = backend.Backend.shared().post(coach, "api/recruiter/getPlayerStialForRecruiters", "playerId=" + seeded[1]);
        assertTrue(stored, stored.contains("\"skill\":4.0") && stored.contains("\"iq\":5.0"));

        waitFor("save answered", () -> "Saved successfully".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        current.onBackPressed();
        settle();
        tap("RECRUIT");
        waitFor("teams again", () -> shows("Lions"));
        tap("Lions");
        waitFor("players again", () -> shows("#0 Pat Kick"));
        tap("#0 Pat Kick");
        tap("Evaluation");
        waitFor("rating shown", () -> shows("1.8"));

        // Sam's profile: the birth date on its own label as month/day/year, the club coach's phone on its label.
        tap("#0 Sam Run");
        waitFor("Sam's profile", () -> shows("sam@example.org"));
        assertEquals("04/15/2008", ((android.widget.TextView) current.findViewById(R.id.txt_dob)).getText().toString());
        assertEquals("555-0142", ((android.widget.TextView) current.findViewById(R.id.txt_club_caoch_phone)).getText().toString());
    }

    /** On a phone, on a device whose locale writes a decimal comma: the evaluation's sliders show the rating. */
    @Test
    public void recruiterRatesAPlayerInACommaLocale() throws Exception {
        String coach = "rae@example.org";
        backend.Backend.shared().createUser("Rae", coach, "Right-pass1!");
        seedRecruiting(coach);
        signInFromStart(coach, "Right-pass1!");
        tap("RECRUIT");
        waitFor("teams", () -> shows("Lions"));
        tap("Lions");
        waitFor("players", () -> shows("#0 Pat Kick"));
        tap("#0 Pat Kick");
        waitFor("profile", () -> shows("pat@example.org"));
        tap("Evaluation");
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            slide(R.id.skill_seekbar, 3);
            slide(R.id.iq_seekbar, 4);
            waitFor("rating shown", () -> shows("1.8"));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** The playbook dashboard lists the organization's playbooks from the partner, opens one and stores its plays locally and on the backend. */
    @Test
    public void playbookListsOpensAndStoresPlays() throws Exception {
        String coach = "pam@example.org";
        backend.Backend.shared().createUser("Pam", coach, "Right-pass1!");
        backend.Backend.shared().insert(coach, "pb_playbooks", "id=7&name=Offense&play_ids=31&child_playbook_section_ids=21");
        backend.Backend.shared().insert(coach, "pb_sections", "id=21&name=Red zone&play_ids=32");
        backend.Backend.shared().insert(coach, "pb_plays", "id=31&name=Slant");
        backend.Backend.shared().insert(coach, "pb_plays", "id=32&name=Fade");
        signInFromStart(coach, "Right-pass1!");
        tap("PLAYBOOK");
        // The partner's connect page hands its token over the Realtime Database.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(app.config2.ApiConfig.playbookTable + "/177/token")
                .setValue(backend.Backend.shared().tokenFor(coach));
        waitFor("playbooks", () -> shows("Offense"));
        tap("Offense");
        waitFor("section and play", () -> shows("Red zone") && shows("Slant"));

        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("stored play", () -> db.getPlaybooksById(31) != null);
        assertEquals("Slant", db.getPlaybooksById(31).getName());
        assertEquals(Integer.valueOf(7), db.getPlaybooksById(31).getParent_id());
        String saved = backend.Backend.shared().post(coach, "api/playbook/getAllPlayBookDataV2", "organization_id=" + orgOf(coach));
        assertTrue(saved, saved.contains("\"name\":\"Slant\"") && saved.contains("\"type_id\":31"));
    }

    // ---------------------------------------------------------------- data

    /** Recruiting on in the coach's organization, Lions (Pat, Sam) and Tigers (Lee), a public game of the Lions and Pat's highlight; returns the ids of Lions and Pat. */
    private long[] seedRecruiting(String coach) {
        backend.Backend server = backend.Backend.shared();
        long org = orgOf(coach);
        server.post(coach, "api/organization/update", "id=" + org + "&enable_recruiter=1");
        long lions = idOf(server.post(coach, "api/team/create", "name=Lions&organization_id=" + org), "team");
        long tigers = idOf(server.post(coach, "api/team/create", "name=Tigers&organization_id=" + org), "team");
        long pat = idOf(server.post(coach, "api/addUser", "name=Pat Kick&email=pat@example.org&organization_id=" + org + "&roleId=2&teamList=" + lions), "user");
        server.post(coach, "api/addUser", "name=Sam Run&email=sam@example.org&organization_id=" + org + "&roleId=2&teamList=" + lions);
        server.post(coach, "api/addUser", "name=Lee Pass&email=lee@example.org&organization_id=" + org + "&roleId=2&teamList=" + tigers);
        long game = idOf(server.post(coach, "api/game/saveGame", "name=Lions v Bears&organization_id=" + org + "&teamList=" + lions + "&public=1&game_date=1797000000"), "game");
        server.post(coach, "api/callCustBookmarkMerge", "user_id=" + pat + "&game_id=" + game + "&highlight_reel_name=Pat goals&file_name=" + storage.url() + "/reels/pat.mp4");
        return new long[]{lions, pat};
    }

    /** An organization of the coach with Pat Kick and Sam Run in it (role player); returns the ids of the organization, Pat and Sam. Users sync with it at sign-in. */
    private long[] seedClub(String coach, String name, String pat, String sam) {
        backend.Backend server = backend.Backend.shared();
        long club = idOf(server.post(coach, "api/organization/create", "name=" + name), "organization");
        long patId = idOf(server.post(coach, "api/addUser", "name=Pat Kick&email=" + pat + "&organization_id=" + club + "&roleId=2"), "user");
        long samId = idOf(server.post(coach, "api/addUser", "name=Sam Run&email=" + sam + "&organization_id=" + club + "&roleId=2"), "user");
        return new long[]{club, patId, samId};
    }

    /** The user's role in the organization on the backend (as the coach sees the users), -1 for none. */
    private static int roleOf(String coach, String email, long org) {
        Map<?, ?> reply = new com.google.gson.Gson().fromJson(backend.Backend.shared().post(coach, "api/getAllUsersV2", "count=400"), Map.class);
        for (Object o : (List<?>) ((Map<?, ?>) reply.get("data")).get("players")) {
            Map<?, ?> user = (Map<?, ?>) o;
            if (!email.equals(user.get("email"))) continue;
            for (Object m : (List<?>) user.get("organization"))
                if (((Number) ((Map<?, ?>) m).get("id")).longValue() == org) return ((Number) ((Map<?, ?>) m).get("role_id")).intValue();
        }
        return -1;
    }

    private static List<?> members(Map<String, Object> team) {
        Object players = team.get("players_list");
        return players == null ? List.of() : (List<?>) players;
    }

    private static long orgOf(String email) {
        Map<String, Object> reply = new com.google.gson.Gson().fromJson(backend.Backend.shared().post(email, "api/getUsersOrganization", ""), Map.class);
        Object first = ((List<?>) ((Map<?, ?>) reply.get("data")).get("organizations")).get(0);
        return ((Number) ((Map<?, ?>) first).get("id")).longValue();
    }

    private static long idOf(String reply, String key) {
        Map<?, ?> data = (Map<?, ?>) new com.google.gson.Gson().fromJson(reply, Map.class).get("data");
        return ((Number) ((Map<?, ?>) data.get(key)).get("id")).longValue();
    }

    /** A small PNG, as a gallery holds it. */
    private static java.io.File png() throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        java.io.File file = java.io.File.createTempFile("picture", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---------------------------------------------------------------- screens

    private androidx.fragment.app.Fragment fragment() {
        List<androidx.fragment.app.Fragment> shown = ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private boolean shows(String text) {
        return findText(current.getWindow().getDecorView(), text) != null;
    }

    private String pageOf(int webView) {
        View view = current.findViewById(webView);
        return view == null ? null : shadowOf((WebView) view).getLastLoadedUrl();
    }

    /** GAMES/TEAMS with the club chosen in its organization list. */
    private void openClub(String name) throws Exception {
        waitFor("dashboard", () -> tiles().contains("GAMES/TEAMS"));
        tap("GAMES/TEAMS");
        android.widget.Spinner orgs = current.findViewById(R.id.spnr_select_org);
        waitFor("clubs", () -> orgs.getAdapter() != null && orgs.getAdapter().getCount() > 1);
        for (int i = 0; i < orgs.getAdapter().getCount(); i++)
            if (name.equals(((com.garlato.snipbackai.data.Organization) orgs.getAdapter().getItem(i)).getName())) orgs.setSelection(i);
        waitFor("club teams", () -> shows("Org-All Teams"));
    }

    private void slide(int id, int position) throws Exception {
        View slider = current.findViewById(id);
        while (!(slider instanceof android.widget.SeekBar)) slider = ((android.view.ViewGroup) slider).getChildAt(0);
        ((android.widget.SeekBar) slider).setProgress(position);
        settle();
    }

    /** The latest dialog that still shows. */
    private android.app.Dialog front() {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        throw new AssertionError("no dialog shows");
    }

    private void tapIdInDialog(int id) throws Exception {
        front().findViewById(id).performClick();
        settle();
    }

    private void tapTextInDialog(String text) throws Exception {
        View target = findText(front().getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", target);
        while (!target.hasOnClickListeners() && !target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        settle();
    }

    private void typeInDialog(int id, String text) {
        ((android.widget.EditText) front().findViewById(id)).setText(text);
    }

    private void closeDialogs() throws Exception {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (dialog.isShowing()) dialog.dismiss();
        settle();
    }

    private void tapId(int id) throws Exception {
        View view = current.findViewById(id);
        assertNotNull("no view " + current.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }
}
