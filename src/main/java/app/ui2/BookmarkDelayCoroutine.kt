/*
 * After a 200 ms pause, plays the indexed bookmark only when shouldDelay is true.
 */
package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import kotlinx.coroutines.delay

internal suspend fun bookmarkDelay(shouldDelay: Boolean, fragment: VideoPlayerFragment, index: Int, event: BookmarksItem) {
    delay(200)
    if (shouldDelay) fragment.playBookmark2(index, event)
}
