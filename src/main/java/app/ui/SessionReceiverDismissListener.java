/*
 * Unregisters two session broadcast receivers from the local broadcast manager when the dialog is
 * dismissed, so they stop receiving once it closes. Both receivers are held as Kotlin Lazy values,
 * and getValue creates a receiver if it was never created before it is unregistered.
 */
package app.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

public final class SessionReceiverDismissListener implements DialogInterface.OnDismissListener {
    public final FullScreenDialog dialog;
    public final kotlin.Lazy sessionUpdateReceiver;
    public final kotlin.Lazy sessionDeleteReceiver;

    public SessionReceiverDismissListener(FullScreenDialog dialog, kotlin.Lazy sessionUpdateReceiver, kotlin.Lazy sessionDeleteReceiver) {
        this.dialog = dialog;
        this.sessionUpdateReceiver = sessionUpdateReceiver;
        this.sessionDeleteReceiver = sessionDeleteReceiver;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Dialog this_with = this.dialog;
        // checkNotNullParameter throws NullPointerException if the dialog or either Lazy is null,
        // before any receiver is unregistered.
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        kotlin.Lazy sessionUpdateReceiver$delegate = this.sessionUpdateReceiver;
        Intrinsics.checkNotNullParameter(sessionUpdateReceiver$delegate, "$sessionUpdateReceiver$delegate");
        kotlin.Lazy sessionDeleteReceiver$delegate = this.sessionDeleteReceiver;
        Intrinsics.checkNotNullParameter(sessionDeleteReceiver$delegate, "$sessionDeleteReceiver$delegate");
        // The manager is looked up from the dialog's context; LocalBroadcastManager keeps one
        // instance per application.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this_with.getContext());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) sessionUpdateReceiver$delegate.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) sessionDeleteReceiver$delegate.getValue());
    }
}
