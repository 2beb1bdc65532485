package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import b4.k_2;

import com.garlato.snipbackai.control.BookmarkControl;

/**
 * Any broadcast reloads bookmarks through the owner's control, whatever its extras contain. A
 * missing control throws.
 */
public final class BookmarksReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment owner;

    public BookmarksReceiver(VideoPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        k_2.j(intent, "intent");
        BookmarkControl bookmarkControl = this.owner.bookmarkControl;
        if (bookmarkControl != null) {
            bookmarkControl.getBookmarks();
        } else {
            k_2.C("bmControl");
            throw null;
        }
    }
}
