/*
 * Takes a merged highlight reel URL and a numeric id from a broadcast and hands them to the tablet
 * player's bookmark control for sharing.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;


import com.garlato.snipbackai.control.BookmarkControl;

public final class ShareHighlightReceiver extends BroadcastReceiver {
    public final TabletVideoPlayerFragment owner;

    public ShareHighlightReceiver(TabletVideoPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("reelurl");
        // The id defaults to 0 when the extra is absent and is forwarded unchanged.
        int intExtra = intent.getIntExtra("Id", 0);
        // A null or empty URL is ignored without logging. The control is only checked, and only
        // throws when missing, if there is something to share.
        if (!(stringExtra == null || stringExtra.length() == 0)) {
            Log.d("onResponse: ", stringExtra);
            BookmarkControl bookmarkControl = this.owner.bookmarkControl;
            if (bookmarkControl != null) {
                bookmarkControl.shareMergedHighlight(stringExtra, intExtra);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                throw null;
            }
        }
    }
}
