/*
 * Runs one of several fragment actions chosen by kind, casting target to the fragment class that
 * kind expects. Kind 0 selects the year at index, kinds 1 to 3 ask the fragment's rest client for
 * the home and away stat teams of index, and any other kind hands the team at index to the
 * dashboard fragment.
 */
package app.ui.listeners

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui2.GamesDashboardFragment
import app.ui2.VideoPlayerFragment
import app.ui2.VideoPlayerFragment2
import app.ui2.TabletVideoPlayerFragment
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.data.TeamItem

class DispatchAction(
    private val target: Fragment,
    private val index: Int,
    private val kind: Int
) : Function1<Context, Unit> {

    override fun invoke(context: Context) {
        when {

            kind == 0 -> {
                val fragment = target as GamesTeamsFragment
                fragment.selectYear(fragment.yearList[index])
            }

            // Kinds 1 to 3 differ only in the fragment class; a null restClient skips the request,
            // and a target of the wrong class throws ClassCastException.
            kind == 1 -> {
                (target as VideoPlayerFragment2)
                    .restClient?.listStatHomeAndAwayTeams(index, ApiCallbacks.listStatHomeAndAwayTeamsCallback(context))
            }

            kind == 2 -> {
                (target as TabletVideoPlayerFragment)
                    .restClient?.listStatHomeAndAwayTeams(index, ApiCallbacks.listStatHomeAndAwayTeamsCallback(context))
            }

            kind == 3 -> {
                (target as VideoPlayerFragment)
                    .restClient?.listStatHomeAndAwayTeams(index, ApiCallbacks.listStatHomeAndAwayTeamsCallback(context))
            }

            else -> (target as GamesDashboardFragment)
                .onTeamSelected3(target.teamList[index] as TeamItem)
        }
    }
}
