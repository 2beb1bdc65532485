package com.garlato.snipbackai.data

/**
 * The state a bookmark's `status` (JSON "status") holds; BookmarksLoader lists the done ones
 * first. The value is the one status the app compares against.
 */
enum class BookmarkStatus(val value: Int) {
    DONE(1)
}
