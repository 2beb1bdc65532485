/*
 * Dialog that, when shown, copies its host activity's system UI visibility onto its own window, so
 * the dialog uses the same system-bar state as the activity.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

public final class FullScreenDialog extends Dialog {
    public final Activity activity;

    public FullScreenDialog(Activity activity) {
        super(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @Override // android.app.Dialog
    public final void show() {
        Window window = getWindow();
        if (window != null) {
            // Flag 8 is FLAG_NOT_FOCUSABLE. The window is shown without taking focus, and focus is
            // allowed again only after the activity's visibility flags have been copied below.
            window.setFlags(8, 8);
        }
        super.show();
        Window window2 = getWindow();
        View decorView = window2 != null ? window2.getDecorView() : null;
        if (decorView != null) {
            decorView.setSystemUiVisibility(this.activity.getWindow().getDecorView().getSystemUiVisibility());
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.clearFlags(8);
        }
    }
}
