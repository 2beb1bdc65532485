/*
 * Advances a step counter on SettingsFragment for each broadcast and shows the progress on a bar.
 * While progress is 95 or below, it shows an "Updating your ..." message built from the intent's
 * "data" extra. Once progress passes 95, the bar and the message are hidden and the version label
 * is shown.
 */
package app.ui2;


import android.view.View;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

public final class UpdateProgressReceiver extends BroadcastReceiver {
    public final SettingsFragment fragment;

    public UpdateProgressReceiver(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("data");
        SettingsFragment settingsFragment = this.fragment;
        // The pre-increment counts the first broadcast as 1. Integer division happens before the
        // multiply, so each step adds 100 / defaultValue whole points. With defaultValue 3 each
        // step adds 33, and the third reaches 99, which is above 95. A defaultValue of 0 throws
        // ArithmeticException, and a value above 100 makes each step 0.
        int count = ++settingsFragment.pendingCount;
        ((ProgressBar) settingsFragment.binding.bookMarkCaptureOverlay).setProgress(100 / settingsFragment.defaultValue * count);
        // Once nearly complete, hide the progress and show the version label instead
        if (((ProgressBar) settingsFragment.binding.bookMarkCaptureOverlay).getProgress() > 95) {
            ((ProgressBar) settingsFragment.binding.bookMarkCaptureOverlay).setVisibility(View.GONE);
            settingsFragment.binding.audioRemoved.setVisibility(View.GONE);
            settingsFragment.binding.version.setVisibility(View.VISIBLE);
            settingsFragment.binding.version.setText("Version:1.0.144");
        } else {
            settingsFragment.binding.audioRemoved.setVisibility(View.VISIBLE);
            settingsFragment.binding.version.setVisibility(View.GONE);
            settingsFragment.binding.version.setText("Version:1.0.144");
            // A missing "data" extra is concatenated as the text "null".
            String str = "Updating your " + stringExtra + "...";
            settingsFragment.binding.audioRemoved.setText(str);
        }
    }
}
