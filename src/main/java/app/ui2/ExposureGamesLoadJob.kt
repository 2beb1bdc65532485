/*
 * Stores the repository's non-null exposure games as pending items, then launches a reload
 * coroutine on the main thread without waiting for it.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun loadExposureGames(fragment: ExposureGamesFragment) {
    fragment.pendingItems = fragment.appRepository.getAllExposureGames().filterNotNull()
    CoroutineScope(Dispatchers.Main)
        .launch(block = ReloadCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
}
