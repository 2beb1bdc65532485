package app.ui2

import android.view.View
import app.download2.runIfFragmentActive
import app.stats.SportType
import app.ui.listeners.DispatchCallback

/**
 * Runnable that refreshes a list on the UI thread, chosen by [kind], on the captured [target] and
 * [payload]: 25 the bookmarker's device list after a device's status changed, 26 (and any other
 * kind) the games dashboard after its multi-stat selection changed. (The app's kinds of the
 * merged runnable whose other kinds are androidx/browser/trusted/c.kt's library code.)
 */
class PostedListRefresh(val kind: Int, val target: Any?, val payload: Any?) :
    Runnable {
    /**
     * Each kind fixes the types of target and payload, so a mismatched pair fails here with
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            25 -> {
                val fragment = target as BookmarkerFragment
                val task = payload as DeviceStatusTask
                // The list shows the devices again and the change is taken (DispatchCallback 6),
                // while the fragment is active.
                fragment.runIfFragmentActive(DispatchCallback(6, fragment, task) as android.content.Context.() -> Unit)
            }

            else -> {
                // Every kind not matched above lands here, with target holding the selected ids.
                @Suppress("UNCHECKED_CAST")
                val selected = target as List<Int>
                val fragment = payload as GamesDashboardFragment
                // The games of the tab: the adapter's full list, which a selection only narrows
                // in what it shows.
                val games = fragment.gameAdapter.currentGameList
                if (selected.isNotEmpty()) {
                    // Only the first selected id picks the item. If no game has that id, item is
                    // null and sameCategory comes out empty.
                    val item = games.firstOrNull { it.id == selected.first() }
                    val sameCategory = games.filter { item != null && it.category == item.category }
                    fragment.binding.groupLayer?.visibility = View.VISIBLE
                    val homeTeamId =
                        if ((item?.homeTeamId ?: 0) >= 0 && item != null) item.homeTeamId else null
                    // With no item, the GENERIC code is used to name the sport.
                    val sportName = SportType.fromCode(item?.category ?: SportType.GENERIC.code).name
                    if (homeTeamId != null) {
                        var homeTeamName = item?.homeTeamName
                        if (homeTeamName.isNullOrBlank()) {
                            homeTeamName = "NA"
                        }
                        fragment.binding.noteText?.text = "$homeTeamName | $sportName"
                        // Narrow to games in which the selected home team plays on either side.
                        val teamGames = sameCategory.filter {
                            // If the selected home team is 7, this keeps games where 7 is either
                            // the home team or the opponent.
                            arrayOf(it.homeTeamId, it.opponentId).contains(item?.homeTeamId)
                        }
                        fragment.gameAdapter.submitGames(teamGames, true)
                    } else {
                        fragment.binding.noteText?.text = "NA | $sportName"
                        fragment.gameAdapter.submitGames(sameCategory, true)
                    }
                    fragment.sendItemSelectedBroadcast(true)
                } else {
                    fragment.binding.groupLayer?.visibility = View.GONE
                    fragment.binding.noteText?.text = ""
                    fragment.gameAdapter.submitGames(games, true)
                    fragment.sendItemSelectedBroadcast(false)
                }
                // Keep the "select all" box in line with the adapter without firing its listener.
                val selectAll = fragment.binding.agreeCheckBox
                // A missing checkbox counts as out of sync, and the null check below then skips
                // the update.
                val inSync = if (selectAll != null) {
                    selectAll.isChecked ==
                        (fragment.gameAdapter.selectedIds.size == fragment.gameAdapter.itemCount)
                } else {
                    false
                }
                if (!inSync) {
                    val checkBox = fragment.binding.agreeCheckBox
                    if (checkBox != null) {
                        checkBox.setOnCheckedChangeListener(null)
                        // For example, with 3 of 3 items selected the box is checked, and with 2
                        // of 3 it is cleared.
                        checkBox.isChecked =
                            fragment.gameAdapter.selectedIds.size == fragment.gameAdapter.itemCount
                        checkBox.setOnCheckedChangeListener(fragment.gameViewModelLazy.value)
                    }
                }
            }
        }
    }
}
