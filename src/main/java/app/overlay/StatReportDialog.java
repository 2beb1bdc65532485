package app.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.binding.DialogStatReportBinding;
import app.callbacks.DialogCallback;
import app.download2.AppUtilKt;
import app.listeners.ProgressListener;
import app.touch.TouchRouter;

/**
 * Floating basketball stat report, shown over other apps (overlay permission). The report is
 * filled by BasketballStatsBindTask; the window is dragged through TouchRouter (method 12), which
 * keeps the last raw position in maxLines/minLines, the down position in retryCount/pollIntervalMs
 * and the drag flag in isTouchBlocked.
 */
public final class StatReportDialog {
    public final FragmentActivity activity;
    public final ProgressListener progressListener;
    public final DialogStatReportBinding binding;
    public final WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public DialogCallback callback;
    public boolean isShowing;
    public int maxLines;
    public int minLines;
    public int retryCount;
    public int pollIntervalMs;
    public boolean isTouchBlocked;

    public StatReportDialog(FragmentActivity activity, ProgressListener progressListener) {
        this.activity = activity;
        this.progressListener = progressListener;
        this.binding = DialogStatReportBinding.inflate(LayoutInflater.from(activity));
        this.binding.getRoot().setOnTouchListener(new TouchRouter(this, 12));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Same window as the scoreboard overlays: translucent, not focusable, overlay type.
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = 262696;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams = params;
    }

    public final WindowManager getWindowManager() {
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        }
        return this.windowManager;
    }

    /**
     * Does nothing without overlay permission; a second show first removes the view.
     */
    public final void show() {
        if (AppUtilKt.canDrawOverlays(this.activity)) {
            dismiss();
            this.isShowing = true;
            getWindowManager().addView(this.binding.getRoot(), this.layoutParams);
        }
    }

    public final void dismiss() {
        if (this.isShowing) {
            getWindowManager().removeView(this.binding.getRoot());
            this.isShowing = false;
        }
    }
}
