/*
 * Handles clicks on the buttons of an AlertDialog shown by SettingsFragment. Each action first
 * dismisses the dialog. Then actionId 0 replays a click on the screen binding's firstButton, and
 * any other id pops the activity's fragment back stack.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.binding.ScreenMainBinding;
import kotlin.jvm.internal.Intrinsics;
public final class DialogClickListener2 implements View.OnClickListener {
    // Selects which button this listener handles
    public final int actionId;
    public final AlertDialog dialog;
    public final SettingsFragment fragment;

    public DialogClickListener2(AlertDialog alertDialog, SettingsFragment settingsFragment, int i) {
        this.actionId = i;
        this.dialog = alertDialog;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        SettingsFragment settingsFragment = this.fragment;
        AppCompatDialog appCompatDialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                appCompatDialog.dismiss();
                ScreenMainBinding screenMainBinding = settingsFragment.binding;
                // binding is a late-initialised property. If SettingsFragment has not set it yet,
                // the click throws UninitializedPropertyAccessException, not a
                // NullPointerException.
                if (screenMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Button) screenMainBinding.firstButton).performClick();
                break;
            // Every id other than 0, not just 1, lands here and leaves the settings screen by
            // popping the back stack.
            default:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                appCompatDialog.dismiss();
                settingsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }
}
