/*
 * Confirm-button click handler for two full-screen name dialogs: mode 0 renames the device, and
 * any other mode creates an organisation. Each constructor keeps its binding and picks that
 * dialog's text field as nameInput, so onClick reads only nameInput. An empty field shows a toast
 * and leaves the dialog open. Otherwise a new RestClientController sends the request, using an id
 * read from the DialogHelper's preferences, and the dialog is cancelled.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.binding.TeamSearchBinding;

import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;

public final class DialogConfirmClickListener implements View.OnClickListener {
    /**
     * 0 selects the device-name branch in onClick; every other value selects the organisation
     * branch.
     */
    public final int mode;
    public final Activity activity;
    /**
     * Only null-checked in onClick; none of its fields is read there.
     */
    public final androidx.viewbinding.ViewBinding binding;
    public final EditText nameInput;
    public final FullScreenDialog dialog;
    public final DialogHelper fragment;

    public DialogConfirmClickListener(TeamSearchBinding teamSearchBinding, DialogHelper actionClickListener, FragmentActivity fragmentActivity, FullScreenDialog fullScreenDialog, int i) {
        this.mode = i;
        this.binding = teamSearchBinding;
        this.nameInput = teamSearchBinding.nameInput;
        this.fragment = actionClickListener;
        this.activity = fragmentActivity;
        this.dialog = fullScreenDialog;
    }

    // The create-organisation dialog (DashboardFragment) has its own binding; only its name field is read.
    public DialogConfirmClickListener(app.binding.CreateOrgDialogBinding createOrgDialogBinding, DialogHelper dialogHelper, FragmentActivity fragmentActivity, FullScreenDialog fullScreenDialog, int i) {
        this.mode = i;
        this.binding = createOrgDialogBinding;
        this.nameInput = createOrgDialogBinding.orgNameInput;
        this.fragment = dialogHelper;
        this.activity = fragmentActivity;
        this.dialog = fullScreenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Activity activity = this.activity;
        DialogHelper actionClickListener = this.fragment;
        androidx.viewbinding.ViewBinding teamSearchBinding = this.binding;
        FullScreenDialog fullScreenDialog = this.dialog;
        switch (i) {
            case 0:
                // Each check throws if its value is null, before any input is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamSearchBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionClickListener, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullScreenDialog, "$dialog");
                if (AppHelpers.getTextLength(this.nameInput) != 0 ? false : true) {
                    Toast.makeText(actionClickListener.context, "enter device name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The device is addressed by the stored unique_id, which is 0 when that preference
                // is absent. The name is sent exactly as typed, with no trimming.
                new RestClientController(activity).updateDeviceName(actionClickListener.getPrefs().getInt("unique_id", 0), (this.nameInput).getText().toString());
                fullScreenDialog.cancel();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamSearchBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionClickListener, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullScreenDialog, "$dialog");
                if (AppHelpers.getTextLength(this.nameInput) == 0) {
                    Toast.makeText(actionClickListener.context, "enter organisation name", Toast.LENGTH_SHORT).show();
                } else {
                    // user_id falls back to 0 when the preference is missing, and that 0 is passed
                    // to addOrganisation.
                    int i2 = actionClickListener.getPrefs().getInt("user_id", 0);
                    Integer[] numArr = {1705, 1932};
                    // When the stored user_id is one of numArr's two values, the name gets a
                    // suffix: typed "Lions" is sent as "Lions - test". Any other id sends "Lions"
                    // unchanged.
                    boolean P2 = kotlin.collections.ArraysKt.contains(numArr, Integer.valueOf(actionClickListener.getPrefs().getInt("user_id", 0)));
                    String obj = (this.nameInput).getText().toString();
                    if (P2) {
                        obj = (this.nameInput).getText() + " - test";
                    }
                    new RestClientController(activity).addOrganisation(i2, obj);
                    // Cancelled as soon as addOrganisation returns; no result of the request is
                    // checked here.
                    fullScreenDialog.cancel();
                    return;
                }
                return;
        }
    }
}
