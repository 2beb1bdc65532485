package app.ui2

/** Loads the currently available bookmarks, sorts them and hands them to the fragment's adapter. */
class TabletBookmarkListLoader(private val fragment: TabletVideoPlayerFragment) {

    suspend fun load() {
        // Without an adapter there is nothing to update, so the method returns without querying
        // bookmarks.
        val adapter = fragment.bookmarkAdapter ?: return
        val bmControl = fragment.bmControl
        val bookmarks = bmControl.getCurrentlyAvailableBookmarksList()
        // sortedWith returns a new list, so the source list keeps its order.
        val sorted = bookmarks.sortedWith(SortComparator(28))
        adapter.updateBookmarks(sorted, fragment.isAdapterRefreshing)
    }

}
