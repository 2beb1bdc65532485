package app.ui2

internal class BookmarkListLoader(private val owner: VideoPlayerFragment) {
    /**
     * Returns without doing anything when there is no adapter. Bookmarks are sorted with
     * IndexMapper(9) before being handed over.
     */
    suspend fun load() {
        val adapter = owner.bookmarkAdapter ?: return
        val bookmarks = owner.bookmarkControl.getCurrentlyAvailableBookmarksList()
        val sorted = bookmarks.sortedWith(IndexMapper(9))
        adapter.updateBookmarks(sorted, owner.isAdapterRefreshing)
        owner.bookmarkAdapter?.notifyDataSetChanged()
    }
}
