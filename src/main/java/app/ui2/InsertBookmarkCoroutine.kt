package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoPlayerFragment3.insertBookmarkCoroutine(timeRef: Ref.DoubleRef) {
    if (dbRepository != null) {
        // Falls back to id 0 when the repository returns no next offline id.
        val bookmarkId = dbRepository?.getNextOfflineBookmarkId()?:0
        val bookmark = BookmarksItem(id = bookmarkId,
            unique_id = preferences.getInt("unique_id", 0),
            user_id = preferences.getInt("user_id", 0),
            game_id = gameId,
            timestamp_mili = 0.0,
            bookmark_minute = timeRef.element,
            camera_id = cameraId,
            tag_type = when (preferences.getInt("tag_type", 0)) {
                1 -> 3
                2 -> 4
                3 -> 5
                else -> 1
            },
            is_timer = 0,
            is_offline = "0",
            tag_status = 1
        )
        dbRepository?.insertBookMarkItem(bookmark)
    }
    // The worker runs on main even when there is no repository and nothing was inserted.
    withContext(Dispatchers.Main) {
        bookmarkInsertWorker()
    }
}
