/*
 * Carries out one of two account actions from a dialog on a SettingsFragment: code 0 removes the
 * user's account, and any other code leaves the current organization. Both first run
 * ActionCallback with code 7 when the fragment is active. Both read IDs from the fragment's prefs
 * with 0 as the fallback, and both cancel the dialog whether or not a request was sent.
 */
package app.ui2;

import android.content.DialogInterface;

import app.download2.AppUtilKt;
import app.listeners.ActionCallback;

import com.garlato.snipbackai.rest.RestClientController;

import retrofit2.Call;

public final class LeaveOrgDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SettingsFragment owner;

    public LeaveOrgDialogListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.owner = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Call call;
        int i2 = this.action;
        SettingsFragment this$0 = this.owner;
        switch (i2) {
            case 0:
                AppUtilKt.runIfFragmentActive(this$0, (kotlin.jvm.functions.Function1) new ActionCallback(this$0, 7));
                RestClientController restClientController = this$0.getRestClient();
                if (restClientController != null) {
                    restClientController.removeUserAccount(this$0.getPrefs().getInt("user_id", 0));
                }
                dialogInterface.cancel();
                return;
            default:
                AppUtilKt.runIfFragmentActive(this$0, (kotlin.jvm.functions.Function1) new ActionCallback(this$0, 7));
                RestClientController restClientController2 = this$0.getRestClient();
                // The request is sent only when both the rest client and the returned Call are
                // non-null; with a stored user_id of 5 and no org_id, the call carries (5, 0).
                if (!(restClientController2 == null || (call = restClientController2.leaveFromOrganization(this$0.getPrefs().getInt("user_id", 0), this$0.getPrefs().getInt("org_id", 0))) == null)) {
                    call.enqueue(new FragmentResponseCallback(this$0, 2));
                }
                dialogInterface.cancel();
                return;
        }
    }
}
