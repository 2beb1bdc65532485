/*
 * Forwards a bookmark row's click to the owning BookmarkAdapter's listener. Kind 0 calls
 * onItemClick with the row position and item, and any other kind calls onItemLongClick with the
 * item alone. The listener is read at click time, so one set or cleared after binding is honoured,
 * and a null listener makes the click do nothing.
 */
package app.ui4;

import android.view.View;

import app.listeners.BookmarkActionListener;

import com.garlato.snipbackai.data.BookmarksItem;

public final class BookmarkClickListener implements View.OnClickListener {
    public final int kind;
    public final BookmarkAdapter adapter;
    public final BookmarksItem item;
    /**
     * Read only by kind 0; other kinds ignore it.
     */
    public final int position;

    public BookmarkClickListener(BookmarkAdapter bookmarkAdapter, BookmarksItem bookmarksItem, int i, int i2) {
        this.kind = i2;
        this.adapter = bookmarkAdapter;
        this.item = bookmarksItem;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        BookmarkAdapter bookmarkAdapter = this.adapter;
        BookmarksItem bookmarksItem = this.item;
        switch (i) {
            case 0:
                BookmarkActionListener bookmarkActionListener = bookmarkAdapter.listener;
                if (bookmarkActionListener != null) {
                    bookmarkActionListener.onItemClick(this.position, bookmarksItem);
                    return;
                }
                return;
            default:
                BookmarkActionListener bookmarkActionListener2 = bookmarkAdapter.listener;
                if (bookmarkActionListener2 != null) {
                    bookmarkActionListener2.onItemLongClick(bookmarksItem);
                    return;
                }
                return;
        }
    }
}
