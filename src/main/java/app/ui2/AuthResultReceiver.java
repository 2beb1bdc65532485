package app.ui2;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.utils.Utils;

import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;
/**
 * Receives the auth result broadcast for SettingsFragment.
 */
public final class AuthResultReceiver extends BroadcastReceiver {
    public final SettingsFragment this$0;

    public AuthResultReceiver(SettingsFragment settingsFragment) {
        this.this$0 = settingsFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("result_message");
        int intExtra = intent.getIntExtra("result_code", 0);
        SettingsFragment settingsFragment = this.this$0;
        // The loading dialog is dismissed on every broadcast, whatever the result code.
        Dialog dialog = settingsFragment.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The message is shown only when the extra is present.
        if (stringExtra != null) {
            FragmentActivity requireActivity = settingsFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            AppUtilKt.showToastAsync(requireActivity, stringExtra, false);
        }
        // A result_code of 1 clears the session, opens sign-in and finishes this activity. A
        // missing code defaults to 0 and signs nobody out.
        if (intExtra == 1) {
            Utils utils = Utils.INSTANCE;
            Context requireContext2 = settingsFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            utils.clearUserSession(requireContext2);
            settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), ActivitySignIn.class));
            settingsFragment.requireActivity().finish();
        }
    }
}
