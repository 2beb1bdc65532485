package app.listeners;

import com.garlato.snipbackai.data.BookmarksItem;

/**
 * Clicks on one bookmark row.
 */
public interface BookmarkActionListener {
    void onBookmarkAction(BookmarksItem bookmark);
    void onBookmarkSelected(int position, BookmarksItem bookmark);
    /** The portrait player's list (BookmarkAdapter) calls the row tap by this name. */
    default void onItemClick(int position, BookmarksItem bookmark) {
        onBookmarkSelected(position, bookmark);
    }
    /** The portrait player's list calls the row's delete mark by this name. */
    default void onItemLongClick(BookmarksItem bookmark) {
        onBookmarkAction(bookmark);
    }
}
