/*
 * Closes a TagSelectionDialog when a broadcast arrives. A floating-window dialog is removed by
 * popping its parent's child back stack; otherwise a showing dialog is dismissed, and failing
 * that, the activity's back stack is popped.
 */
package app.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class DismissReceiver extends BroadcastReceiver
{

    public final TagSelectionDialog tagDialog;

    public DismissReceiver(TagSelectionDialog tagselectiondialog)
    {
        tagDialog = tagselectiondialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        TagSelectionDialog dialogFragment = tagDialog;
        if (dialogFragment.isFloatingWindow)
        {
            Fragment parentFragment = dialogFragment.getParentFragment();
            // Without a parent fragment nothing is popped, and the broadcast has no effect.
            if (parentFragment != null)
            {
                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                if (childFragmentManager != null)
                {
                    childFragmentManager.popBackStack();
                }
            }
        } else
        {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing())
            {
                dialogFragment.dismiss();
            } else
            {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                dialogFragment.requireActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }
}
