package app.ui2

import app.ui4.BookmarkAdapter

class BookmarksLoader(private val outer: VideoPlayerFragment2) {

    suspend operator fun invoke() {
        val adapter: BookmarkAdapter? = outer.bookmarkAdapter
        if (adapter == null) {
            return
        }
        val bookmarks = outer.bmControl.getCurrentlyAvailableBookmarksList()
        // DONE bookmarks come first, since false sorts before true, then the oldest first by
        // dateCreated.
        val sorted = bookmarks.sortedWith(compareBy({it.bookmarkStatus != BookmarkStatus.DONE.value}, {it.dateCreated}))
        adapter.setBookmarksWithNumbers(sorted, outer.bookmarkMode)
    }
}
