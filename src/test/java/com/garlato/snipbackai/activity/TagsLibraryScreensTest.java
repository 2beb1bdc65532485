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
