/*
 * Reacts to any broadcast by asking the owning video player fragment's bookmark control to fetch
 * bookmarks again. The intent's contents are not read beyond a non-null check.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import com.garlato.snipbackai.control.BookmarkControl;

public final class BookmarksReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment owner;

    public BookmarksReceiver(VideoPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        BookmarkControl bookmarkControl = this.owner.bookmarkControl;
        // A null control means the fragment has not set it up yet. In that case the receiver
        // throws UninitializedPropertyAccessException instead of skipping the refresh.
        if (bookmarkControl != null) {
            bookmarkControl.getBookmarks();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
            throw null;
        }
    }
}
