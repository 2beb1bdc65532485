/*
 * Click handler for DashboardFragment dialog buttons: mode 0 opens the system battery-optimization
 * settings screen, and any other mode resets the stored streaming game id.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
/**
 * Handles clicks on buttons of an DashboardFragment dialog. Every mode dismisses the dialog first.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final DashboardFragment fragment;

    public DialogClickListener(AlertDialog dialog, DashboardFragment accountFragment2, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.fragment = accountFragment2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.mode;

        AlertDialog pinDialog = this.dialog;
        DashboardFragment owner = this.fragment;
        switch (i) {
            case 0:

                Intrinsics.checkNotNullParameter(owner, "this$0");


                pinDialog.dismiss();

                Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");


                // The settings screen is launched from the fragment, so the fragment must still be
                // attached to an activity when the button is pressed.
                owner.startActivity(intent);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");

                pinDialog.dismiss();

                // Writes the string "0" rather than removing the key, and apply saves it
                // asynchronously.
                owner.getPrefs().edit().putString("streaming_game_id", "0").apply();
                return;
        }
    }
}
