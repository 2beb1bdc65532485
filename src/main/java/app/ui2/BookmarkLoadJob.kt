/*
 * Refreshes the fragment's bookmark adapter with the sorted current bookmark list, and does
 * nothing while the binding or adapter is null.
 */
package app.ui2

internal suspend fun loadBookmarks(fragment: VideoPlayerFragment) {
    if (fragment.binding == null) return
    val adapter = fragment.bookmarkAdapter ?: return
    val allBookmarkList = fragment.bmControl.getCurrentlyAvailableBookmarksList().sortedWith(SortComparator(13))
    adapter.updateBookmarks(allBookmarkList, fragment.isAdapterRefreshing)
}
