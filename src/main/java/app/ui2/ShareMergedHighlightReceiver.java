/*
 * Shares a merged highlight reel when a broadcast carries its URL, handing the URL and an id to
 * the player fragment's BookmarkControl.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garlato.snipbackai.control.BookmarkControl;

public final class ShareMergedHighlightReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 owner;

    public ShareMergedHighlightReceiver(VideoPlayerFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String reelUrl = intent.getStringExtra("reelurl");
        // A missing "Id" extra reads as 0 and is passed on as such.
        int id = intent.getIntExtra("Id", 0);
        boolean isEmpty;
        if (reelUrl == null || reelUrl.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        // A null or empty reelurl ends the call with nothing logged or shared.
        if (!isEmpty) {
            Log.d("onResponse: ", reelUrl);
            BookmarkControl bookmarkControl = owner.getBookmarkControl();
            bookmarkControl.shareMergedHighlight(reelUrl, id);
        }

    }
}
