/*
 * Refreshes the bookmark adapter with the control's available bookmarks sorted by
 * SortComparator(25), and returns at once when there is no adapter.
 */
package app.ui2

internal class TabletBookmarkLoadCoroutine(private val owner: TabletVideoPlayerFragment) {
    suspend fun run() {
        val adapter = owner.bookmarkAdapter?.let { it } ?: return
        val control = owner.bmControl
        adapter.updateBookmarks(control.getCurrentlyAvailableBookmarksList().sortedWith(SortComparator(25)), owner.isAdapterRefreshing)
    }
}
