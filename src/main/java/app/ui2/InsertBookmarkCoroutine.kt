/*
 * An offline bookmark is built at the time held in timeRef and stored through the fragment's
 * repository. The offline snip toast is then shown on the main thread, whether or not a repository
 * existed.
 */
package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TabletVideoPlayerFragment.insertBookmarkCoroutine(timeRef: Ref.DoubleRef) {
    if (repository != null) {
        // If the repository returns no id, 0 is used.
        val bookmarkId = repository?.getNextOfflineBookmarkId()?:0
        val bookmark = BookmarksItem(id = bookmarkId,
            uniqueId = preferences!!.getInt("unique_id", 0),
            userId = preferences!!.getInt("user_id", 0),
            gameId = gameId,
            duration = 0.0,
            bookmarkDate = timeRef.element,
            preferred_view = currentCameraId,
            isGlobal = when (preferences!!.getInt("tag_type", 0)) {
                1 -> 3
                2 -> 4
                3 -> 5
                else -> 1
            },
            generatedBy = 0,
            colorCode = "0",
            isOffline = 1
        )
        repository?.insertBookMarkItem(bookmark)
    }
    withContext(Dispatchers.Main, OfflineSnipToastJob(this, null) as suspend CoroutineScope.() -> Any?)
}
