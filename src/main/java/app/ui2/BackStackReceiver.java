/*
 * Pops a fragment back stack when a broadcast arrives, on behalf of the CustomTagSelectionFragment
 * it was built with. The fragment's isFloatingWindow flag, read at receive time, decides which
 * stack is popped.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


public final class BackStackReceiver extends BroadcastReceiver {
    public final CustomTagSelectionFragment fragment;

    public BackStackReceiver(CustomTagSelectionFragment customTagSelectionFragment) {
        this.fragment = customTagSelectionFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        FragmentManager childFragmentManager;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        CustomTagSelectionFragment customTagSelectionFragment = this.fragment;
        // In floating-window mode the parent fragment's child stack is popped instead. If there is
        // no parent, the broadcast does nothing.
        if (customTagSelectionFragment.isFloatingWindow) {
            Fragment parentFragment = customTagSelectionFragment.getParentFragment();
            if (parentFragment == null || (childFragmentManager = parentFragment.getChildFragmentManager()) == null) {
                return;
            }
            childFragmentManager.popBackStack();
            return;
        }
        // Otherwise the activity's stack is popped. requireActivity throws IllegalStateException
        // if the fragment is no longer attached.
        customTagSelectionFragment.requireActivity().getSupportFragmentManager().popBackStack();
    }
}
