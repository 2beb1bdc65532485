package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the whiteboards of the current game and continues on the main thread when there are any. */
internal suspend fun VideoPlayerFragment.loadWhiteboardsCoroutine() {
    // A detached fragment has no context, so nothing loads.
    if (context == null) {
        return
    }
    // A null repository gives null and skips the main-thread step.
    val whiteboards = repository?.getWhiteBoardsByGameId(gameId)
    if (whiteboards != null) {
        withContext(Dispatchers.Main) {

        }
    }

}
