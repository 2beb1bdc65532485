/*
 * Click handler for a full-screen dialog. It reports a newly constructed RoomsItem to the
 * onSelected callback and then dismisses the dialog. Both kinds do exactly the same thing.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import app.ui.FullScreenDialog;


import com.garlato.snipbackai.data.RoomsItem;

import kotlin.jvm.functions.Function1;

public final class SkipRoomClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onSelected;
    public final FullScreenDialog dialog;

    public SkipRoomClickListener(Function1 onSelected, FullScreenDialog dialog, int i) {
        this.kind = i;
        this.onSelected = onSelected;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        Function1 onSelected = this.onSelected;
        // The callback runs before dismiss, so it executes while the dialog is still showing. An
        // exception thrown by the callback leaves the dialog open.
        switch (i) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                onSelected.invoke(new RoomsItem());
                dialog.dismiss();
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                onSelected.invoke(new RoomsItem());
                dialog.dismiss();
                return;
            }
        }
    }
}
