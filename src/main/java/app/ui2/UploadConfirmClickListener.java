/*
 * Handles the confirm button of a dialog about a Uri on a GamesDashboardFragment: code 0 starts
 * StatisticsPdfUploadCoroutine and any other code starts UriUpdateCoroutine, each given the
 * fragment and the Uri.
 */
package app.ui2;

import android.content.DialogInterface;
import android.net.Uri;


public final class UploadConfirmClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final GamesDashboardFragment owner;
    public final Uri uri;

    public UploadConfirmClickListener(GamesDashboardFragment gamesDashboardFragment, Uri uri, int i) {
        this.action = i;
        this.owner = gamesDashboardFragment;
        this.uri = uri;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        Uri uri = this.uri;
        GamesDashboardFragment gamesDashboardFragment = this.owner;
        switch (i2) {
            case 0:
                // The coroutine runs in a new scope on the IO dispatcher, so the dialog is
                // dismissed at once without waiting for it, and nothing ties the work to the
                // fragment's lifecycle.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StatisticsPdfUploadCoroutine(gamesDashboardFragment, uri, null));
                dialogInterface.dismiss();
                return;
            default:
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UriUpdateCoroutine(gamesDashboardFragment, uri, null));
                dialogInterface.dismiss();
                return;
        }
    }
}
