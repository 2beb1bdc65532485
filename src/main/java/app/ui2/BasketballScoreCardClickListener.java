/*
 * Handles taps for several controls of a BasketballScoreCardFragment, with the int kind fixed at
 * construction picking the action. Kind 0 pops the activity's fragment back stack and kind 1
 * builds and shows a Yes/No reset confirmation dialog itself. Kinds 3 and 4 set the fragment's
 * isActive flag and open the image picker, and kind 2 or any other value calls the fragment's
 * showResetConfirm.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui3.DismissDialogClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class BasketballScoreCardClickListener implements View.OnClickListener {
    public final int kind;
    public final BasketballScoreCardFragment fragment;

    public BasketballScoreCardClickListener(BasketballScoreCardFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        BasketballScoreCardFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Pops the back stack of the activity's manager, not the fragment's child manager.
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Yes is handled by BasketballResetStatsClickListener and No by DismissDialogClickListener.
                new AlertDialog.Builder(fragment.requireContext()).setTitle("Confirm Reset").setMessage("Reset all scores?").setPositiveButton("Yes", new BasketballResetStatsClickListener(fragment, 0)).setNegativeButton("No", new DismissDialogClickListener(11)).create().show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showResetConfirm();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kinds 3 and 4 differ only in this flag, which is set before the picker launches.
                fragment.isActive = true;
                fragment.pickImageLauncher.launch("image/*");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.isActive = false;
                fragment.pickImageLauncher.launch("image/*");
                return;
            // Any kind outside 0 to 4, negatives included, acts like kind 2.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showResetConfirm();
                return;
        }
    }
}
