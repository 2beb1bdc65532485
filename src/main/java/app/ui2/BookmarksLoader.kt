package app.ui2

import app.ui4.BookmarkAdapter

class BookmarksLoader(private val outer: VideoPlayerFragment2) {

    suspend operator fun invoke() {
        val adapter: BookmarkAdapter? = outer.bookmarkAdapter
        if (adapter == null) {
            return
        }
        val bookmarks = outer.bmControl.getCurrentlyAvailableBookmarksList()
        // Oldest first by createdAt.
        // Left out (not in the tree): the first key, {it.bookmarkStatus != BookmarkStatus.DONE.value}
        val sorted = bookmarks.sortedWith(compareBy({it.createdAt}))
        adapter.setBookmarksWithNumbers(sorted, outer.bookmarkMode)
    }
}
