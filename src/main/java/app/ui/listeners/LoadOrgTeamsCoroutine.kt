/*
 * Skips a fragment without an activity, else runs LoadGameYearsCoroutine for it on the main
 * dispatcher.
 */
package app.ui.listeners

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadOrgTeams(fragment: GamesTeamsFragment) {
    if (fragment.activity == null) return
    withContext(Dispatchers.Main, LoadGameYearsCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
}
