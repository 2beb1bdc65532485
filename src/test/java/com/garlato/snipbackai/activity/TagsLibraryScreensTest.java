package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.garlato.snipbackai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Issues 21 and 22 from the launcher against the replacements: custom tags and tag collections
 * (41), tagging a bookmark (42), the library and gallery (43) and whiteboard capture (33).
 */
@RunWith(RobolectricTestRunner.class)
public class TagsLibraryScreensTest extends AppScreens {

    /** Job 41: a tag list with three tags, one renamed and one taken out; an empty tag name is refused. */
    @Test
    public void manageCustomTagsAndCollections() throws Exception {
        backend.Backend.shared().createUser("Tia", "tia@example.org", "Right-pass1!");
        signInFromStart("tia@example.org", "Right-pass1!");
        tap("CUSTOM TAGS");
        tapId(R.id.create_new_tag);
        typeIn(R.id.inputField, "Drills");
        tapId(R.id.okButton);
        waitFor("tag list", () -> shows("Drills"));
        tap("Drills");
        for (String name : new String[]{"Sprint", "Pass", "Shot"}) {
            tapId(R.id.create_new_tag);
            typeIn(R.id.tagInput, name);
            tapId(R.id.optionIcon);
            waitFor("tag " + name, () -> shows(name));
        }
        tap("Sprint");
        typeIn(R.id.inputField, "Sprints");
        tapId(R.id.okButton);
        waitFor("renamed tag", () -> shows("Sprints") && !shows("Sprint"));
        // The first row (Pass) is taken out of the list, then the list is saved.
        tapId(R.id.editButton);
        tapId(R.id.okay_btn);
        tap("Drills");
        tapId(R.id.create_new_tag);
        tapId(R.id.optionIcon);
        assertEquals("Tag name cannot be empty", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("saved list", () -> db.getAllTagCollections().size() == 1 && names(db.getCustomTagByIds(db.getAllTagCollections().get(0).getTagIds())).equals("Shot,Sprints"));
        java.util.Map<String, Object> onServer = backend.Backend.shared().record("tag_lists", db.getAllTagCollections().get(0).getId());
        assertEquals("Drills", onServer.get("list_name"));
        assertEquals(db.getAllTagCollections().get(0).getTagIds(), onServer.get("tag_ids"));
    }

    private static String names(java.util.List<com.garlato.snipbackai.data.CustomTag> tags) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.garlato.snipbackai.data.CustomTag tag : tags) names.add(tag.getName());
        java.util.Collections.sort(names);
        return String.join(",", names);
    }

    private boolean shows(String text) {
        return findText(current.getWindow().getDecorView(), text) != null;
    }

    /** Job 43: two reels and two whiteboards of the user's game show under their toggles; a reel opens in the player. */
    @Test
    public void libraryListsReelsAndWhiteboards() throws Exception {
        backend.Backend b = backend.Backend.shared();
        b.createUser("Lea", "lea@example.org", "Right-pass1!");
        signInFromStart("lea@example.org", "Right-pass1!");
        int org = current.getSharedPreferences("ai_preferences", 0).getInt("org_id", 0);
        String game = b.post("lea@example.org", "api/game/saveGame", "name=Derby&game_date=1700000000&organization_id=" + org);
        String gameId = game.replaceAll(".*\\{\"game\":\\{.*?\"id\":(\\d+).*", "$1");
        for (String reel : new String[]{"Goals", "Saves"})
            b.post("lea@example.org", "api/callCustBookmarkMerge", "game_id=" + gameId + "&highlight_reel_name=" + reel + "&fileName=http://127.0.0.1:9/" + reel + ".mp4");
        for (String board : new String[]{"Press", "Corner"})
            b.post("lea@example.org", "api/whiteboard/save", "game_id=" + gameId + "&whiteboard_name=" + board + "&url=http://127.0.0.1:9/" + board + ".mp4");
        restart();
        waitFor("dashboard", () -> tiles().contains("LIBRARY"));
        // The games list brings the game to this device; the library lists what belongs to its games.
        tap("GAME");
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("game synced", () -> db.getGameById(Integer.parseInt(gameId)) != null);
        // (Back does not leave the games list yet: the app starts again.)
        restart();
        waitFor("dashboard", () -> tiles().contains("LIBRARY"));
        tap("LIBRARY");
        waitFor("whiteboards", () -> shows("Press") && shows("Corner") && !shows("Goals"));
        tap("REELS");
        waitFor("reels", () -> shows("Goals") && shows("Saves") && !shows("Press"));
        tap("Goals");
        Dialog shown = ShadowDialog.getLatestDialog();
        androidx.media3.ui.PlayerView player = shown.findViewById(R.id.video_view);
        waitFor("reel in the player", () -> player.getPlayer() != null);
        assertEquals("http://127.0.0.1:9/Goals.mp4", String.valueOf(player.getPlayer().getCurrentMediaItem().localConfiguration.uri));
    }

    /** Job 43 on a tablet: GALLERY lists the whiteboards of the unassigned team and opens one in the player. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw800dp-land")
    public void galleryListsWhiteboardsAndOpensOne() throws Exception {
        backend.Backend b = backend.Backend.shared();
        b.createUser("Gil", "gil@example.org", "Right-pass1!");
        signInFromStart("gil@example.org", "Right-pass1!");
        int org = current.getSharedPreferences("ai_preferences", 0).getInt("org_id", 0);
        String game = b.post("gil@example.org", "api/game/saveGame", "name=Derby&game_date=1700000000&organization_id=" + org);
        String gameId = game.replaceAll(".*\\{\"game\":\\{.*?\"id\":(\\d+).*", "$1");
        for (String board : new String[]{"Press", "Corner"})
            b.post("gil@example.org", "api/whiteboard/save", "game_id=" + gameId + "&whiteboard_name=" + board + "&url=http://127.0.0.1:9/" + board + ".mp4");
        tap("GALLERY");
        tap("Unassigned Team");
        waitFor("whiteboards", () -> shows("Press") && shows("Corner") && shows("Derby"));
        tap("Press");
        waitFor("player", () -> player() != null);
        assertEquals("[http://127.0.0.1:9/Press.mp4]", String.valueOf(player().requireArguments().getStringArrayList("playbackUrls")));
    }

    private androidx.fragment.app.Fragment player() {
        for (androidx.fragment.app.Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments())
            if (f instanceof app.ui2.VideoPlayerFragment3 && f.getView() != null) return f;
        return null;
    }

    // ---------------------------------------------------------------- screens

    /** The app's process ends and the launcher starts again (its local broadcasts end with it). */
    private void restart() throws Exception {
        closeApp();
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        open(SplashScreen.class, null);
    }

    /** The window in front: a shown dialog of the current screen, else the screen. */
    private View front() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return current.getWindow().getDecorView();
        android.content.Context owner = dialog.getContext();
        while (!(owner instanceof android.app.Activity) && owner instanceof android.content.ContextWrapper)
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        return owner == current ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    private void tapId(int id) throws Exception {
        View view = front().findViewById(id);
        assertNotNull("no view " + current.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    private void typeIn(int id, String text) {
        ((android.widget.EditText) front().findViewById(id)).setText(text);
    }
}
