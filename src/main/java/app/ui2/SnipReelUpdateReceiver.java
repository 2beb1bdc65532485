/*
 * Broadcast receiver that shows a "Snip reel updated" toast on the fragment's activity when the
 * intent's boolean "Type" extra is true.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;

public final class SnipReelUpdateReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 fragment;

    public SnipReelUpdateReceiver(VideoPlayerFragment2 videoPlayerFragment2) {
        super();
        this.fragment = videoPlayerFragment2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to false, so such broadcasts show nothing.
        if (intent.getBooleanExtra("Type", false)) {
            FragmentActivity requireActivity = fragment.requireActivity();
            AppUtilKt.showToastAsync(requireActivity, "Snip reel updated", false);
        }
    }
}
