/*
 * Callback for the games dashboard, dispatched by index: indexes 0, 1 and 4 take a Context, 2 and
 * 3 take Paging, and the rest take a game list. The argument must match the index, or the cast
 * throws ClassCastException. Paging updates the host's next page and can clear the saved game
 * timestamp. Game lists refill filteredGames and then call loadGames, and index 0 rebuilds the
 * team spinner from those games.
 */
package app.ui2

import android.content.Context
import app.adapter.TeamSpinnerAdapter
import app.download2.disablePopupFocus
import app.download2.toTeamItem
import app.stats.LibrarySection
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Paging
import com.garlato.snipbackai.data.TeamItem

internal class GameUpdateLambda(
    private val index: Int,
    private val host: GamesDashboardFragment,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0, 1, 4 -> onContextReady(p1 as Context)
            2, 3 -> invoke(p1 as Paging?)
            else -> invoke(p1 as List<GameItem>)
        }
    }

    fun invoke(p1: Paging?) {
        if (index == 2) host.gameAdapter.removePlaceholder()
        // A null Paging or a null next gives page 1; for example, next = 3 stores 3.
        val nextPage = p1?.next ?: 1
        host.nextPageNumber = nextPage
        val currentPage = p1?.now ?: 1
        // For example, a null Paging resets the timestamp, because now falls back to 1, while now
        // = 2 with next = -1 leaves it unchanged.
        if (currentPage == 1 || (p1?.next ?: -1) != -1) {
            host.getPreferences().edit().putLong("game_timestamp", 0L).apply()
        }
    }

    fun invoke(p1: List<GameItem>) {
        when (index) {
            5 -> {
                // Index 5 ignores lists that arrive while another tab is shown, whereas index 6
                // always refills.
                if (host.currentTab in arrayOf(LibrarySection.EVENT, LibrarySection.PRACTICES, LibrarySection.SCOUT)) {
                    host.filteredGames.clear()
                    host.filteredGames.addAll(p1)
                    GamesDashboardFragment.loadGames(host)
                }
            }
            6 -> {
                host.filteredGames.clear()
                host.filteredGames.addAll(p1)
                GamesDashboardFragment.loadGames(host)
            }
            else -> { // 7
                android.util.Log.d(host.logTag, "onResume: scehdule observerd$p1")
                host.showGames()
            }
        }
    }

    fun onContextReady(p1: Context) {
        when (index) {
            0 -> {
                val allTeamItem = TeamItem(
                    null, "All Teams", 0, 0, 0, 0, 0, "", "", "", "", "", 0
                )
                host.availableTabs.clear()

                // Teams come from both each game's teams and its team mappings; mapNotNull skips
                // games that lack either one.
                val teamsList = host.filteredGames.mapNotNull { it.teams }.flatten().map { it.toTeamItem() }
                val mappingList = host.filteredGames.mapNotNull { it.teamMapping }.flatten().map {
                    TeamItem(
                        null,
                        it.name,
                        null,
                        it.type,
                        0,
                        id = it.team_id,
                        syncTime = System.currentTimeMillis()
                    )
                }

                // Drops items with id 0 and keeps the first item for each id, so a team found in
                // both sources keeps its teams-derived entry.
                val combined = (teamsList + mappingList)
                    .toMutableList()
                    .filter { it.id != 0 }
                    .distinctBy { it.id }


                // All Teams stays at position 0, ahead of the teams sorted by name.
                host.availableTabs.add(0, allTeamItem)
                host.availableTabs.addAll(combined.sortedBy { it.name })

                val adapter3 = TeamSpinnerAdapter(host.requireActivity(), host.availableTabs, 1)
                host._binding?.apply {
                    categorySpinner.disablePopupFocus()
                    adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    categorySpinner.adapter = adapter3

                    // Restores the selection matching appMode; if no team has that id,
                    // indexOf(null) gives -1 and the spinner is left as it is.
                    if (host.appMode > 0) {
                        val mode = host.availableTabs.find { it.id == host.appMode }
                        val selectedItemIndex = host.availableTabs.indexOf(mode)
                        if (selectedItemIndex >= 0) categorySpinner.setSelection(selectedItemIndex, true)
                    }
                }
            }
            1 -> {
                // Unlike branches 0 and 4, which skip a null binding, this one requires the
                // binding to be present.
                host._binding!!.autoCompleteInput?.dismissDropDown()
            }
            else -> { // 4
                host._binding?.optionList?.scrollToPosition(0)
            }
        }
    }
}
