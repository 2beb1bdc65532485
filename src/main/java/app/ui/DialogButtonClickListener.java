package app.ui;

import android.view.View;

import app.services.FirebaseBridge;
import app.ui2.BasketballScoreCardFragment;
import app.ui2.CreateTeamFragment;
import app.ui2.GamesDashboardFragment;
import app.ui2.SelectTeamFragment;
import app.ui2.UpdateProfileFragment;
import app.ui2.UsersFragment;
import app.stats.LibrarySection;

/**
 * One listener class serves many dialog buttons, and kind picks the branch. Every branch closes
 * the same dialog and returns, so a click never leaves it showing.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final FullScreenDialog dialog;

    public DialogButtonClickListener(FullScreenDialog fullScreenDialog, int i) {
        this.kind = i;
        this.dialog = fullScreenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FullScreenDialog dialog = this.dialog;
        // Kinds 1, 5, 10, 11, 12, 14, 15 and 16 call cancel(), which on an Android Dialog runs any
        // OnCancelListener before dismissing. The rest call dismiss(), which skips that listener.
        // Moving a kind from one group to the other changes which callback fires.
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 5:
                // Reading this static field does nothing to the dialog. Only the close call below
                // affects it.
                CreateGameDialog.Companion companion = CreateGameDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
                return;
            case 6:
                int initialValue = BasketballScoreCardFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 7:
                int noOpCode = CreateTeamFragment.NO_OP_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();
                return;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();
                return;
            case 10:
                boolean enabled = SelectTeamFragment.isEnabled;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
                return;
            case 11:
                int zero = UpdateProfileFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.cancel();
                return;
            case 12:
                int unsetId = UsersFragment.UNSET_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$selectTeamDialog");
                dialog.cancel();
                return;
            case 13:
                LibrarySection librarySection = GamesDashboardFragment.currentFilterState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 14:
                LibrarySection librarySection2 = GamesDashboardFragment.currentFilterState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialogChooser");
                dialog.cancel();
                return;
            case 15:
                LibrarySection librarySection3 = GamesDashboardFragment.currentFilterState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$saveReelDialog");
                dialog.cancel();
                return;
            case 16:
                LibrarySection librarySection4 = GamesDashboardFragment.currentFilterState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.cancel();
                return;
            case 17:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();
                return;
            // Kind 17 and any unknown kind, negative or above 17, land here and dismiss.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.dismiss();
                return;
        }
    }
}
