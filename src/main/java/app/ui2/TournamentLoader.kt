/*
 * Loads all tournaments from the repository, drops nulls, sorts them with SortComparator(22) into
 * pendingItems, then launches LoadItemsCoroutine on the main dispatcher.
 */
package app.ui2

import app.sort.SortComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TournamentLoader(private val viewModel: ExposureGamesFragment) {
    suspend operator fun invoke() {
        val list = viewModel.appRepository.getAlltournament()
        viewModel.pendingItems = list?.filterNotNull()?.sortedWith(SortComparator(22))
        CoroutineScope(Dispatchers.Main).launch(block = LoadItemsCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
