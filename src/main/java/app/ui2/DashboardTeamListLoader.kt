package app.ui2


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.garlato.snipbackai.data.TeamItem

/**
 * Runs the team dropdown setup on the main dispatcher with an "Org-All Teams" entry,
 * as long as the fragment is still attached.
 */
class DashboardTeamListLoader(private val owner: DashboardFragment) {
    suspend fun load() {
        // A detached fragment has no activity, so the dropdown is not set up for it.
        if (owner.getActivity() == null) return
        // Placeholder entry with every numeric field set to 0.
        val dummyItem = TeamItem(0, "Org-All Teams", 0, 0, 0, 0, id = 0)
        withContext(Dispatchers.Main, SaveStialCallback(owner, dummyItem, null) as suspend CoroutineScope.() -> Unit)
    }
}
