/*
 * Broadcast receiver that closes its PlaybookDashboardFragment whatever the broadcast carries,
 * picking the method by how the fragment is shown. Floating-window mode pops the parent's child
 * back stack, a showing dialog is dismissed, and otherwise the activity's back stack is popped.
 */
package app.playbook;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class DismissReceiver extends BroadcastReceiver {

    public final PlaybookDashboardFragment fragment;

    public DismissReceiver(PlaybookDashboardFragment fragment) {
        this.fragment = fragment;
    }

    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        PlaybookDashboardFragment fragment = this.fragment;
        if (fragment.isFloatingWindow) {
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment != null) {
                FragmentManager manager = parentFragment.getChildFragmentManager();
                if (manager != null) {
                    manager.popBackStack();
                }
            }

        } else {
            Dialog dialog = fragment.getDialog();
            // A dialog that exists but is hidden takes the activity back-stack branch, and so does
            // a fragment with no dialog.
            if (dialog != null && dialog.isShowing()) {
                fragment.dismiss();
            } else {
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                supportFragmentManager.popBackStack();
            }
        }
    }

}
