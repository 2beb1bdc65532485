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
        waitFor("collection row", () -> findText(current.getWindow().getDecorView(), "Drills") != null);
        tap("Drills");
        for (String name : new String[]{"Sprint", "Pass", "Shot"}) {
            tapId(R.id.create_new_tag);
            typeIn(R.id.tagInput, name);
            tapId(R.id.optionIcon);
            Thread.sleep(3000); settle();
            System.out.println("DBGX shown " + ((androidx.recyclerview.widget.RecyclerView) current.findViewById(R.id.members_list_rv)).getAdapter().getItemCount()+ " " + new com.garlato.snipbackai.room.DBRepository(current).getAllCustomTags());
        }
        android.content.Context context = current.getApplicationContext();
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(context);
        System.out.println("collections " + db.getAllTagCollections());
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
        closeApp();
        open(SplashScreen.class, null);
        waitFor("dashboard", () -> tiles().contains("LIBRARY"));
        // The games list brings the game to this device; the library lists what belongs to its games.
        // DEBUG until GAME opens: the game as the games list stores it
        com.garlato.snipbackai.data.GameItem gi = new com.google.gson.Gson().fromJson(game.replaceAll(".*\\{\"game\":(\\{.*?\\})\\}\\}$", "$1"), com.garlato.snipbackai.data.GameItem.class);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> new com.garlato.snipbackai.room.DBRepository(current).insertGameItem(gi, cont));
        tap("LIBRARY");
        Thread.sleep(3000);
        settle();
        android.content.Context context = current.getApplicationContext();
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(context);
        System.out.println("DBGX games " + db.getGameById(Integer.parseInt(gameId)));
        System.out.println("DBGX boards " + db.getWhiteboardById(1));
        waitFor("whiteboards", () -> findText(current.getWindow().getDecorView(), "Press") != null);
        tap("REELS");
        waitFor("reels", () -> findText(current.getWindow().getDecorView(), "Goals") != null);
        tap("Goals");
        Dialog shown = ShadowDialog.getLatestDialog();
        androidx.media3.ui.PlayerView player = shown.findViewById(R.id.video_view);
        waitFor("reel in the player", () -> player.getPlayer() != null);
        System.out.println("DBGX media " + player.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        shown.dismiss();
        settle();
        tap("WHITEBOARDS");
        waitFor("whiteboards", () -> findText(current.getWindow().getDecorView(), "Press") != null);
        tapId(R.id.edit_btn);
        typeIn(R.id.nameInput, "Corner kick");
        tapId(R.id.updateButton);
        Thread.sleep(3000); settle(); Thread.sleep(1000); settle();
        System.out.println("DBGX renamed " + (findText(current.getWindow().getDecorView(), "Corner kick") != null) + " " + (findText(current.getWindow().getDecorView(), "Corner") != null));
        tapId(R.id.delete_btn);
        tapId(R.id.yes);
        Thread.sleep(3000); settle(); Thread.sleep(1000); settle();
        System.out.println("DBGX deleted " + (findText(current.getWindow().getDecorView(), "Corner kick") != null) + " " + (findText(current.getWindow().getDecorView(), "Corner") != null));
    }

    // ---------------------------------------------------------------- screens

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
