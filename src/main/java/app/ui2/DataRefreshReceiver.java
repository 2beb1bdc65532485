/*
 * Broadcast receiver that refreshes the video player fragment's snip and camera lists whenever a
 * broadcast reaches it; the intent's contents are not read.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

public final class DataRefreshReceiver
        extends BroadcastReceiver {
    public final VideoPlayerFragment fragment;

    public DataRefreshReceiver(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        VideoPlayerFragment fragment = this.fragment;
        // Re-runs the fragment's snip-type selection with its current adapter2, then redraws the
        // camera list only if that adapter exists.
        fragment.onSnipTypeSelected(fragment.adapter2);
        RecyclerView.Adapter cameraAdapter = fragment.cameraAdapter;
        if (cameraAdapter != null) {
            cameraAdapter.notifyDataSetChanged();
        }
    }
}
