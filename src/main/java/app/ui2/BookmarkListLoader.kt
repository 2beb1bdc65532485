package app.ui2

internal class BookmarkListLoader(private val owner: VideoPlayerFragment) {
    /**
     * Returns without doing anything when there is no adapter. Bookmarks are sorted with
     * SortComparator(13) before being handed over.
     */
    suspend fun load() {
        val adapter = owner.bookmarkAdapter ?: return
        val bookmarks = owner.bookmarkControl.getCurrentlyAvailableBookmarksList()
        val sorted = bookmarks.sortedWith(SortComparator(13))
        adapter.updateBookmarks(sorted, owner.isAdapterRefreshing)
        owner.bookmarkAdapter?.notifyDataSetChanged()
    }
}
