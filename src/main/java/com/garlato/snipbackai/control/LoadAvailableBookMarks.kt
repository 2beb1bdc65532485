/*
 * Reloads the current game's custom tags from the repo and reports them with the available
 * bookmarks to the listener. Last, it recomputes the total bookmark duration.
 */
package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.BookmarkTagMapping

fun loadAvailableBookMarks(bookmarkControl: BookmarkControl, refresh: Boolean) {
    // The list is cleared first so a repeated load replaces the tags instead of appending to them.
    bookmarkControl.bookmarkCustomTags.clear()
    bookmarkControl.bookmarkCustomTags.addAll(
        bookmarkControl.repo.getAllCustomTagByGameId(bookmarkControl.currentGameId) as ArrayList<BookmarkTagMapping>
    )

    bookmarkControl.controlListener.onBookmarkTagsUpdated(
        bookmarkControl.availableBookmarkList,
        bookmarkControl.bookmarkCustomTags
    )
    // A refresh keeps the current camera bookmark session
    if (!refresh) {
        bookmarkControl.findCameraBookmarkSession()
    }
    bookmarkControl.calculateTotalBookmarkDuration()
}
