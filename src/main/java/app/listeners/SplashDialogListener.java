/*
 * Dismisses the dialog and finishes the splash screen when a button is pressed; every mode value
 * leads to the same two steps, so mode has no effect.
 */
package app.listeners;

import android.content.DialogInterface;

import com.garlato.snipbackai.activity.SplashScreen;

public final class SplashDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SplashScreen screen;

    public SplashDialogListener(SplashScreen splashScreen, int mode) {
        this.mode = mode;
        this.screen = splashScreen;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                // The dialog is dismissed before finish() so its window is closed while the
                // activity still exists.
                dialogInterface.dismiss();
                this.screen.finish();
                return;
            default:
                dialogInterface.dismiss();
                this.screen.finish();
                return;
        }
    }
}
