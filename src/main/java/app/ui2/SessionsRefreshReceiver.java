/*
 * Broadcast receiver that, for any intent it gets, re-runs VideoPlayerFragment.onSnipTypeSelected
 * with adapter2 and then redraws cameraAdapter when it is set. The intent's contents are never
 * read.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

public final class SessionsRefreshReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment owner;

    public SessionsRefreshReceiver(VideoPlayerFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        VideoPlayerFragment owner = this.owner;
        owner.onSnipTypeSelected(owner.adapter2);
        RecyclerView.Adapter<?> adapter = owner.cameraAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
