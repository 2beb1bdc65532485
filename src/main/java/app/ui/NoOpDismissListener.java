/*
 * Dismiss listener whose onDismiss does nothing, so closing the dialog starts no further work.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
    }
}
