/*
 * Refreshes the video player's bookmark list whenever this broadcast arrives. The intent is only
 * checked for null, and its contents are ignored.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceChangeReceiver extends BroadcastReceiver {

    public final VideoPlayerFragment2 fragment;

    public DeviceChangeReceiver(VideoPlayerFragment2 videoPlayerFragment2) {
        this.fragment = videoPlayerFragment2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        // While the debug overlay is shown the refresh is skipped, and a null adapter is skipped
        // as well.
        if (!VideoPlayerFragment2.Companion.isDebugOverlayShown()) {
            RecyclerView.Adapter bookmarkAdapter = this.fragment.getBookmarkAdapter();
            if (bookmarkAdapter != null) {
                bookmarkAdapter.notifyDataSetChanged();
            }
        }
    }

}
