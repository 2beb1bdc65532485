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
 * Issue 14 items 3 and 4 and issue 25's jobs from the launcher's screens against the replacements:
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

    /** Issue 14 item 3: the battery reminder's Disable opens the system setting, Don't-remind is stored, Continue goes on. */
    @Test
    public void batteryReminderButtonsDoWhatTheirListenersSay() throws Exception {
        backend.Backend.shared().createUser("Bea", "bea@example.org", "Right-pass1!");
        signInFromStart("bea@example.org", "Right-pass1!");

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

    /** Issue 14 item 4: an organization made from the header is listed there; switching moves header, preferences and tiles. */
    @Test
    public void organizationCreatedAndSwitchedFromTheHeader() throws Exception {
        // The create dialog is offered to a few user ids only (DashboardFragment.onSelectionChanged).
        backend.Backend.shared().setNextUserId(3452);
        backend.Backend.shared().createUser("Ola", "ola@example.org", "Right-pass1!");
        signInFromStart("ola@example.org", "Right-pass1!");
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
