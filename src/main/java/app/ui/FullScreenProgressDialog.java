/*
 * Progress dialog, styled with MyAlertDialogStyle, that is shown the same way as FullScreenDialog:
 * its window takes the host activity's system UI visibility before it may take focus.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.Window;

import com.garlato.snipbackai.R;

public final class FullScreenProgressDialog extends ProgressDialog {
    public final Activity activity;

    public FullScreenProgressDialog(Activity activity) {
        super(activity, R.style.MyAlertDialogStyle);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void show() {
        Window window = getWindow();
        if (window != null) {
            // FLAG_NOT_FOCUSABLE (8) is held only across super.show() and the visibility copy. It
            // is then cleared so the dialog can receive input.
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
