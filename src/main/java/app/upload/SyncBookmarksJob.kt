package app.upload

import android.util.Log
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.services.SyncOfflineBookmarkService
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.delay

// Waits for a network connection, retrying once per second up to the service's limit,
// then uploads the offline bookmarks.
internal suspend fun SyncOfflineBookmarkService.runSyncBookmarksJob(p: List<BookmarksItem>): Unit {
    do {
        if (Utils.reportNetworkType(this)) {
            break
        }
        delay(1000L)
    } while (++retryCount <= batchSize)

    if (retryCount > batchSize) {
        Log.d(logTag, "onStartCommand: max retry count reached")
        retryCount = 0
        return
    }
    (helper.value as RestClientController).syncOfflineBookmarks(p)
}
