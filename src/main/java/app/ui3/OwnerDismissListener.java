/*
 * On dialog dismiss, casts the stored owner according to kind (a LibraryFragment for 0, a
 * DialogHelper otherwise) and releases its player. Because cancel() also dismisses, a dialog
 * carrying this listener and OwnerCancelListener for the same owner calls releasePlayer twice when
 * cancelled.
 */
package app.ui3;

import app.ui.DialogHelper;

import android.content.DialogInterface;

import app.services.FirebaseBridge;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    /**
     * A mismatch with kind makes the cast in onDismiss throw ClassCastException.
     */
    public final Object owner;

    public OwnerDismissListener(Object fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        switch (kind) {
            case 0 -> {
                final LibraryFragment fragment = (LibraryFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.releasePlayer();
            }
            default -> {
                final DialogHelper helper = (DialogHelper) owner;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                helper.releasePlayer();
            }
        }
    }
}
