package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * The portrait player's "insert_bookmarkroaster_receiver" (InsertBookmarkRoasterCallback): players
 * were tagged on a bookmark and their mappings stored, so the bookmarks are loaded again with them.
 * A failed request ("request_failed" true, or missing as on a transport failure) changes nothing.
 */
public final class InsertBookmarkRosterReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 owner;

    public InsertBookmarkRosterReceiver(VideoPlayerFragment2 videoPlayerFragment2) {
        this.owner = videoPlayerFragment2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (!intent.getBooleanExtra("request_failed", true)) {
            this.owner.bmControl.getBookmarks();
        }
    }
}
