/*
 * Picks the bookmarks that start at the seek position and, unless an animation is running, hands
 * them to a coroutine that runs on the main thread.
 */
package app.ui2

import com.garlato.snipbackai.utils.Utils
import app.download2.roundTimeToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun filterBookmarksBySeek(fragment: TabletVideoPlayerFragment, seekTime: Double) {
    // Keep the bookmarks whose start time matches the seek position
    val bookmarks = fragment.bmControl.getAvailableBookmarkList().filter {
        // Start is bookmarkDate minus duration, with nulls counting as 0.0; two times match when
        // their formatted time-of-day strings are equal.
        Utils.formatTimeOfDay((it.bookmarkDate ?: 0.0).minus(it.duration ?: 0.0).toLong()) == Utils.formatTimeOfDay(seekTime.roundTimeToLong())
    }.sortedWith(SortComparator(13))
    if (bookmarks.isNotEmpty() && !TabletVideoPlayerFragment.animating) {
        withContext(Dispatchers.Main, BookmarkIndexCoroutine(fragment, bookmarks, null) as suspend CoroutineScope.() -> Any?)
    }
}
