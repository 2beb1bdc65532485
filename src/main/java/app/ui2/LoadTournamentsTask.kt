/*
 * Fetches all tournaments from the fragment's repository and keeps the non-null ones in
 * pendingItems. Only after that list is set does it launch LoadItemsCoroutine on the main
 * dispatcher.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadTournamentsTask(private val viewModel: ExposureGamesFragment) {
    suspend fun run() {
        val alltournament = viewModel.appRepository.getAlltournament()
        viewModel.pendingItems = alltournament.filterNotNull()
        CoroutineScope(Dispatchers.Main).launch(block = LoadItemsCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
