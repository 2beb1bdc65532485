package app.ui2

import app.ui4.BookmarkAdapter
import com.garlato.snipbackai.data.BookmarkStatus

class BookmarksLoader(private val outer: VideoPlayerFragment2) {

    suspend operator fun invoke() {
        val adapter: BookmarkAdapter? = outer.bookmarkAdapter
        if (adapter == null) {
            return
        }
        val bookmarks = outer.bmControl.getCurrentlyAvailableBookmarksList()
        // Done bookmarks first (the item's status, read as bookmarkStatus), then oldest first by createdAt.
        val sorted = bookmarks.sortedWith(compareBy({it.status != BookmarkStatus.DONE.value}, {it.createdAt}))
        adapter.setBookmarksWithNumbers(sorted, outer.bookmarkMode)
    }
}
