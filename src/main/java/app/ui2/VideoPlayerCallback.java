package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * The phone player's "custom_tag_receiver": the custom tags or roster mappings were listed again
 * (ListCustomTagCallback, ListRosterMappingCallback), so the snip type selection and the bookmark
 * list with their tags are rebuilt.
 */
public final class VideoPlayerCallback extends BroadcastReceiver {
    public final VideoPlayerFragment fragment;

    public VideoPlayerCallback(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.fragment.refreshBookmarkViews();
    }
}
