/*
 * Loads the game's whiteboards only while the fragment still has a context. When the repository
 * returns a non-null result, it runs a preview coroutine on the main thread, without passing that
 * result to it.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWhiteboardJob(fragment: TabletVideoPlayerFragment) {
    if (fragment.context == null) return
    TabletVideoPlayerFragment.Companion
    fragment.dbRepository?.getWhiteBoardsByGameId(fragment.gameId)?.let {
        withContext(Dispatchers.Main, PreviewCoroutine(null) as suspend CoroutineScope.() -> Any?)
    }
}
