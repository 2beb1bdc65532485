package app.listeners;

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.BookmarkTagMapping;
import java.util.List;

/**
 * What BookmarkControl reports while it loads, filters and merges bookmarks.
 */
public interface BookmarkControlListener {
    void onBookmarkDurationCalculated();
    void onFilteredBookmarks(List<BookmarksItem> bookmarks);
    default void onUnavailableBookmarks(List<BookmarksItem> bookmarks) {
    }
    default void onMergeStarted() {
    }
    void onMySnipsLoaded(List<BookmarksItem> bookmarks, List<BookmarkTagMapping> tags);
    void onTeamSnipsLoaded(List<BookmarksItem> bookmarks, List<BookmarkTagMapping> tags);
    void onPlayerSnipsLoaded(List<BookmarksItem> bookmarks, List<BookmarkTagMapping> tags);
    void onStatSnipsLoaded(List<BookmarksItem> bookmarks, List<BookmarkTagMapping> tags);
    default void onFilterReset() {
    }
    void onBookmarkTagsUpdated(List<?> list, java.util.ArrayList<?> bookmarkCustomTags);
    void createBookmarkAt(long timeMs);
    void createTaggedBookmarkAt(long timeMs);
}
