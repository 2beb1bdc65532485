/*
 * Waits 200 ms, then plays the given bookmark at position, but only when clicked is true.
 */
package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import kotlinx.coroutines.delay

internal suspend fun VideoPlayerFragment.refreshAfterDelay(clicked: Boolean, position: Int, bookmark: BookmarksItem) {
    delay(200)
    if (clicked) {
        playBookmark2(position, bookmark)
    }
}
