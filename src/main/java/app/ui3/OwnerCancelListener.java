/*
 * On dialog cancel, casts the stored owner according to kind and releases its player. Kind 0
 * expects a LibraryFragment, and every other kind expects a DialogHelper.
 */
package app.ui3;

import app.ui.DialogHelper;

import android.content.DialogInterface;

import app.services.FirebaseBridge;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;

    /**
     * Must match kind, a LibraryFragment for 0 and a DialogHelper otherwise, or the cast in
     * onCancel throws ClassCastException.
     */
    public final Object owner;

    public OwnerCancelListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            case 0 -> {
                final LibraryFragment fragment = (LibraryFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The cancelled dialog itself is not used; only the owner is acted on.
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
