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
 * Issues 20 and 23 from the launcher against the replacements: teams and rosters (37),
 * organization users and roles (38), the own profile (39), the users/teams web page (40), the
 * recruiter (44) and the playbook (45).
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

    /** Job 39: the profile picture opens the own profile; an empty name is refused; a new name and picture reach the header and the backend. */
    @Test
    public void editOwnProfileNameAndPicture() throws Exception {
        int user = backend.Backend.shared().createUser("Pia", "pia@example.org", "Right-pass1!");
        signInFromStart("pia@example.org", "Right-pass1!");
        tapId(R.id.user_profile_image);
        assertTrue(fragment() instanceof app.ui2.UpdateProfileFragment);
        type(R.id.edt_name, "");
        tapId(R.id.btn_save);
        assertEquals("Name cannot be empty", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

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

    /** Job 40: USERS and MY PUBLIC PAGE load the pages the code builds on the web host setting (the backend replacement). */
    @Test
    public void webPagesLoadFromTheWebHostSetting() throws Exception {
        backend.Backend.shared().createUser("Wes", "wes@example.org", "Right-pass1!");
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
    }

    /** Job 44 (phone): the recruiter lists teams and a team's players; a profile shows films and highlights; a follow is stored and shown on return and in the following list. */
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

    /** Job 45: the playbook dashboard lists the organization's playbooks from the partner, opens one and stores its plays locally and on the backend. */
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

    private void tapId(int id) throws Exception {
        View view = current.findViewById(id);
        assertNotNull("no view " + current.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }
}
