/*
 * Cancels the dialog it was built with when the view is clicked. caseIndex only chooses the
 * parameter name used by the null check, because every branch ends in dialog.cancel().
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values outside 0 to 6 fall to the default branch,
     * which also cancels.
     */
    public final int caseIndex;
    public final Dialog dialog;

    public DialogCancelClickListener(Dialog dialog, int i) {
        this.caseIndex = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                // If dialog is null, the check throws with the name $this_with and cancel is never
                // reached.
                Intrinsics.checkNotNullParameter(dialog, "$this_with");
                // cancel() runs any cancel listener registered on the dialog and then dismisses
                // it.
                dialog.cancel();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.cancel();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$homeOrgDialog");
                dialog.cancel();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "$homeOrgDialog");
                dialog.cancel();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.cancel();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.cancel();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(dialog, "$this_with");
                dialog.cancel();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$shareSnipreelDialog");
                dialog.cancel();
                return;
        }
    }
}
