package app.listeners;

import com.garlato.snipbackai.data.BookmarksItem;

/**
 * Clicks on one bookmark row.
 */
public interface BookmarkActionListener {
    void onBookmarkAction(BookmarksItem bookmark);
    void onBookmarkSelected(int position, BookmarksItem bookmark);
    default void onItemClick(int position, BookmarksItem bookmark) {
    }
    default void onItemLongClick(BookmarksItem bookmark) {
    }
}
