package app.ui2

import app.download2.roundTimeToLong
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that picks the bookmarks starting at the given time and hands them
 * to BookmarkSaveCoroutine2 on the main thread.
 */
class BookmarkFilterCoroutine(
    private val owner: VideoPlayerFragment2,
    private val bookmarkTime: Double
) {
    suspend fun execute() {
        // Filtering runs on a copy of the available bookmarks.
        val bookmarkList = ArrayList(owner.bookmarkControl!!.getAvailableBookmarkList())
        // The bookmark start is date minus duration, with a missing value counted as 0. Both times
        // are compared as formatted time-of-day strings, so they match at the formatter's
        // resolution.
        val filtered = bookmarkList.filter { bookmark ->
            val date = bookmark.bookmarkDate ?: 0.0
            val dur = bookmark.duration ?: 0.0
            val bookmark_fmt = Utils.formatTimeOfDay((date - dur).toLong())
            val seek_fmt = Utils.formatTimeOfDay(roundTimeToLong(bookmarkTime))
            bookmark_fmt == seek_fmt
        }

        val sorted = filtered.sortedWith(SortComparator(18))
        // Nothing is handed over when no bookmark matches or while the companion's flag is set (the
        // statement read it as logConfig.isEnabled(): logConfig is the companion, LOG_CONFIG, and
        // its flag that gates the bookmark adapter is isDebugOverlayShown, as in DeviceChangeReceiver).
        if (sorted.isNotEmpty() && !VideoPlayerFragment2.isDebugOverlayShown) {
            withContext(Dispatchers.Main, BookmarkIndexTask(owner, sorted, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
