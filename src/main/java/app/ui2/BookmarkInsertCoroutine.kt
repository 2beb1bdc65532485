/*
 * Saves a bookmark at the current playback position as an offline row in the local repository,
 * then runs OfflineSnipNotifier on the main dispatcher.
 */
package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoPlayerFragment2.insertBookmarkCoroutine(
    currentBookmarkDuration: Ref.DoubleRef
) {
    // Stored as an offline bookmark with sync status "0"
    dbRepository?.insertBookMarkItem(
        BookmarksItem(
            id = dbRepository?.getNextOfflineBookmarkId() ?: 0,
            gameId = gameId,
            bookmarkDate = currentBookmarkDuration.element,
            uniqueId = getPreferences().getInt("unique_id", 0),
            preferred_view = currentCameraId,
            userId = getPreferences().getInt("user_id", 0),
            isGlobal = when (getPreferences().getInt("tag_type", 0)) {
                // A tag_type of 1 gives isGlobal 3, and 2 gives 4; any other value, including a
                // missing key read as 0, gives 1.
                1 -> 3
                2 -> 4
                else -> 1
            },
            duration = 0.0,
            generatedBy = 0,
            colorCode = "0",
            isOffline = 1
        )
    )
    // This runs even when dbRepository is null and nothing was stored.
    withContext(Dispatchers.Main, OfflineSnipNotifier(this, null) as suspend CoroutineScope.() -> Any?)
}
