/*
 * Dismisses the Dialog held in GalleryFragment's viewModel field whenever a broadcast is received.
 */
package app.ui2;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public final class DismissDialogReceiver extends BroadcastReceiver {
    public final GalleryFragment dialogOwner;

    public DismissDialogReceiver(GalleryFragment galleryFragment) {
        this.dialogOwner = galleryFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        // The field is read at receive time, so a dialog set after registration is still
        // dismissed; a null field makes the broadcast a no-op.
        Dialog dialog = this.dialogOwner.viewModel;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
