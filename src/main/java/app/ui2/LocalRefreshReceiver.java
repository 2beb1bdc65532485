package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

public final class LocalRefreshReceiver extends BroadcastReceiver {
    public final TabletVideoPlayerFragment owner;

    public LocalRefreshReceiver(TabletVideoPlayerFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Redraws the bookmark list on any broadcast, but is skipped while
        // TabletVideoPlayerFragment.animating is true. A broadcast skipped then is not replayed later.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        boolean animating = TabletVideoPlayerFragment.animating;
        if (!TabletVideoPlayerFragment.animating) {
            RecyclerView.Adapter<?> adapter = this.owner.getBookmarkAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
