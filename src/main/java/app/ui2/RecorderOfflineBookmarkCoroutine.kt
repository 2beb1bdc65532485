/*
 * Builds a bookmark row from preferences and the current game, takes its id from the repository's
 * next offline id, and inserts it through that repository.
 */
package app.ui2

import com.garlato.snipbackai.data.BookmarksItem

/** Stores a new offline bookmark for the current game. */
suspend fun RecorderFragment.insertOfflineBookmark() {
    // A missing preference or no current game falls back to 0. The date is whole seconds as a
    // Double, so 12345 ms becomes 12.0.
    getRepository().insertBookMarkItem(
        BookmarksItem(
            id = getRepository().getNextOfflineBookmarkId(),
            uniqueId = preferences.getInt("unique_id", 0),
            isGlobal = 1,
            organizationId = preferences.getInt("org_id", 0),
            gameId = currentGame?.id ?: 0,
            duration = 0.0,
            bookmarkDate = (System.currentTimeMillis() / 1000).toDouble(),
            preferred_view = preferences.getInt("unique_id", 0),
            userId = preferences.getInt("user_id", 0),
            colorCode = "0",
            isOffline = 1,
        )
    )
}
