/*
 * Builds an all-teams TeamItem with zeroed ids and passes it with showAll to TeamSpinnerSetup on
 * the main dispatcher, returning early when the fragment has no activity.
 */
package app.ui2

import com.garlato.snipbackai.data.TeamItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GamesDashboardFragment.loadTeamCoroutine(showAll: Boolean) {
    if (activity == null) {
        return
    }
    // Placeholder entry that stands for all teams of the organisation
    val selectedTeam =
        TeamItem(
            organizationId = 0,
            name = "Org-All Teams",
            0,
            0,
            0,
            0,
            id = 0
        )
    // TeamSpinnerSetup is cast to a suspend lambda and invoked with this main-dispatcher scope as
    // its receiver.
    withContext(Dispatchers.Main) {
        (TeamSpinnerSetup(this@loadTeamCoroutine, selectedTeam, showAll, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
