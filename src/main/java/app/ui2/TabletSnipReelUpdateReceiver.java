/*
 * Reacts to snip reel update broadcasts on the tablet player: a "Type" extra of false reloads the
 * snip reel spinner, while true only shows a "Snip reel updated" toast.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;

public final class TabletSnipReelUpdateReceiver extends BroadcastReceiver {
    public final TabletVideoPlayerFragment fragment;

    public TabletSnipReelUpdateReceiver(TabletVideoPlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing "Type" extra reads as false, so such broadcasts take the reload path.
        boolean updated = intent.getBooleanExtra("Type", false);
        TabletVideoPlayerFragment fragment = this.fragment;
        if (!updated) {
            AppCompatSpinner snipSpinner = fragment.filterBinding.spinner;
            // updated is always false on this path, so the call passes true and false.
            fragment.initSnipReelsAdapter(snipSpinner, true, updated);
        } else {
            FragmentActivity activity = fragment.requireActivity();
            AppUtilKt.showToastAsync(activity, "Snip reel updated", false);
        }
    }
}
