/*
 * A single spinner selection listener serves several screens, choosing its behaviour by `kind` and
 * casting its three untyped constructor values to the types that branch expects. Kinds 0 and 2
 * toggle the tapped team in or out of a team list held by a dialog or fragment, then hand that
 * list back to the adapter. Kind 1 and the fallback branch move a start time, in seconds, forward
 * by as many weeks as the spinner position and store it in a Ref. Kind 3 stores a category id and
 * shows or hides the team pickers. Kind 4 rebuilds a video player's whole snip reel selection
 * (bookmarks, roster, colour filters, audio) and reruns bookmark filtering.
 */
package app.ui

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.TextView
import app.binding.DialogAddNewGameBinding
import app.binding.ScrollFormBinding
import app.ui2.GamesDashboardFragment
import app.ui2.SelectTeamFragment
import app.ui2.FacilityGamesFragment
import app.ui2.TabletVideoPlayerFragment
import app.ui4.SelectedTeamsAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.CategoriesItem
import com.garlato.snipbackai.data.RoasterUserMapping
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.Players
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The casts run only when an item is selected, so values of the wrong type for a `kind` throw
 * ClassCastException then, not at construction. Any `kind` outside 0 to 4 goes to the final
 * branch.
 */
class ItemSelectListener(
    val target: Any,   // dialog, fragment or ref
    val source: Any,   // adapter, fragment or ref
    val binding: Any,  // teams list, start date or binding
    val kind: Int      // 0..5 -> CreateGameDialog, CreateGameDialogFragment, SelectTeamFragment, category spinner, TabletVideoPlayerFragment, GameDetailFragment2
) : AdapterView.OnItemSelectedListener {

    /**
     * `position` indexes directly into the list each branch reads, so it must be within that
     * list's bounds.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            // 0 = CreateGameDialog team selection
            0 -> {
                val dialog = target as CreateGameDialog
                val adapter = source as SelectedTeamsAdapter
                val teams = binding as List<TeamItem>
                // The toggle works on the list the adapter currently shows, so edits made through
                // the adapter are kept.
                dialog.recentTeams = adapter.getTeams()
                val selected = teams[position]
                // A team with id 0 is never added or removed, but the adapter is still refreshed
                // below.
                if (selected.id != 0) {
                    val list = dialog.recentTeams
                    if (list.isNullOrEmpty()) {
                        dialog.recentTeams!!.add(teams[position])
                    } else {
                        // The scan runs to the end, so with duplicate ids `lastIndex` ends at the
                        // last match. For example, with ids [3,5], tapping 5 removes it, giving
                        // [3]. Tapping 7 appends it, giving [3,5,7].
                        var exist = false
                        var lastIndex = 0
                        for (data in list) {
                            if (data.id == teams[position].id) {
                                exist = true
                                lastIndex = list.indexOf(data)
                            }
                        }
                        if (exist) {
                            list.removeAt(lastIndex)
                        } else {
                            list.add(teams[position])
                        }
                    }
                }
                // The same list object goes back to the adapter, so the adapter and the dialog
                // share the toggled set.
                adapter.setTeams(dialog.recentTeams)
            }

            // 1 = CreateGameDialogFragment: shifts the start date by the selected number of weeks
            1 -> {
                // Position 0 leaves the stored time unchanged, and position n adds n weeks.
                if (position != 0) {
                    val booleanUtils = target as Ref.ObjectRef<Any?>
                    val fragment = source as FacilityGamesFragment
                    val startDate = (binding as Ref.LongRef).element
                    val shiftWeek = position
                    val cal = Calendar.getInstance().apply {
                        // The start time is held in seconds, so it is scaled to milliseconds for
                        // Calendar. For example, 1,000,000 s at position 2 adds 14 days (1,209,600
                        // s), giving 2,209,600 s. Adding calendar days uses the default time zone,
                        // so across a daylight-saving change the result can differ by an hour from
                        // a plain multiple of 604,800 s.
                        timeInMillis = startDate * 1000
                    }
                    cal.add(Calendar.DAY_OF_YEAR, shiftWeek * 7)
                    Log.d(fragment.logTag, "calculateTimeRage: ${cal.timeInMillis / 1000}")
                    // Dividing by 1000 truncates the result back to whole seconds.
                    booleanUtils.element = cal.timeInMillis / 1000
                }
            }

            // 2 = SelectTeamFragment team selection
            2 -> {
                val fragment = target as SelectTeamFragment
                val adapter = source as SelectedTeamsAdapter
                val teams = binding as List<TeamItem>
                // This uses the same toggle logic as kind 0, applied to the fragment's
                // `selectedItems`.
                fragment.selectedItems = adapter.getTeams()
                val selected = teams[position]
                if (selected.id != 0) {
                    val list = fragment.selectedItems
                    if (list.isNullOrEmpty()) {
                        fragment.selectedItems!!.add(teams[position])
                    } else {
                        var exist = false
                        var lastIndex = 0
                        for (data in list) {
                            if (data.id == teams[position].id) {
                                exist = true
                                lastIndex = list.indexOf(data)
                            }
                        }
                        if (exist) {
                            list.removeAt(lastIndex)
                        } else {
                            list.add(teams[position])
                        }
                    }
                }
                adapter.setTeams(fragment.selectedItems)
            }

            // 3 = category selection; category 6 hides the team selection
            // target: selected category id, source: categories list, binding: DialogAddNewGameBinding
            3 -> {
                val booleanUtils1 = target as Ref.IntRef
                val booleanUtils = source as Ref.ObjectRef<*>
                // The id falls back to 1 when the list, the entry or its id is null. A position
                // past the list end throws.
                booleanUtils1.element = ((booleanUtils.element as List<CategoriesItem?>?)?.get(position)?.id) ?: 1

                // Only category id 6 hides the six team-picker views. Any other id, including a
                // null one, shows them again.
                if ((booleanUtils.element as List<CategoriesItem?>?)?.get(position)?.id == 6) {
                    val b = binding as DialogAddNewGameBinding
                    b.selectMyTeamLabel.visibility = View.GONE
                    b.selectedMyTeamName.visibility = View.GONE
                    b.clearMyTeamImage.visibility = View.GONE
                    b.selectAwayTeamLabel.visibility = View.GONE
                    b.selectedAwayTeamName.visibility = View.GONE
                    b.clearAwayTeamImage.visibility = View.GONE
                } else {
                    val b = binding as DialogAddNewGameBinding
                    b.selectMyTeamLabel.visibility = View.VISIBLE
                    b.selectedMyTeamName.visibility = View.VISIBLE
                    b.clearMyTeamImage.visibility = View.VISIBLE
                    b.selectAwayTeamLabel.visibility = View.VISIBLE
                    b.selectedAwayTeamName.visibility = View.VISIBLE
                    b.clearAwayTeamImage.visibility = View.VISIBLE
                }
            }

            // 4 = TabletVideoPlayerFragment snip reel selection
            4 -> {
                val flag = target as Ref.BooleanRef
                val fragment = source as TabletVideoPlayerFragment
                val binding2 = binding as ScrollFormBinding

                // A set flag means this call only clears it and re-selects the current reel. If
                // that changes the spinner position, the spinner reports the change through this
                // listener again, now with the flag false.
                if (flag.element) {
                    flag.element = false
                    val selectedSnipReel = fragment.snipReel
                    if (selectedSnipReel != null) {
                        binding2.spinner.setSelection(fragment.snipReelItems.indexOf(selectedSnipReel))
                    }
                } else {
                    fragment.allBookmarks.clear()
                    // Child 0 is the view the spinner currently displays.
                    val selectedView = parent?.getChildAt(0)
                    if (selectedView is TextView) {
                        // white color for selected
                        selectedView.setTextColor(Color.WHITE)
                    }
                    // The placeholder entry is recognised by its name text. It switches the form
                    // back to Save mode and clears the chosen reel. Any real reel switches the
                    // form to Update mode.
                    if (fragment.snipReelItems[position]?.name.toString() == "Select Snipreels") {
                        binding2.labelTwo.text = fragment.getString(R.string.save)
                        binding2.labelFour.visibility = View.GONE
                        fragment.snipReel = null
                    } else {
                        binding2.labelFour.visibility = View.VISIBLE
                        binding2.labelTwo.text = fragment.getString(R.string.update)
                        fragment.snipReel = fragment.snipReelItems[position]
                    }

                    // The fragment is notified before the selection state below is reset and
                    // rebuilt.
                    val snip = fragment.snipReelItems[position]
                    if (snip != null) fragment.onSnipReelSelected(snip, position)

                    // Every earlier selection is cleared here, so the steps below rebuild the
                    // state from the chosen reel alone.
                    fragment.rosterAdapter?.clearSelection()
                    fragment.bookmarkAdapter2?.clearSelection()
                    fragment.gameBinding?.let { it.selectedPlayers = ArrayList<Any?>(); it.notifyDataSetChanged() }
                    fragment.selectedBookmarks.clear()
                    fragment.selectedRosterUsers.clear()
                    fragment.audioDevices.clear()

                    if (!fragment.snipReel?.customTagId.isNullOrEmpty()) {
                        // `customTagId` is a comma-separated list. With "4,9", every bookmark
                        // mapping whose tag id reads "4" or "9" is collected.
                        val tagIds = fragment.snipReel?.customTagId!!.toString().split(",")

                        tagIds.forEach { tagId ->
                            val filteredBookmarks = fragment.bmControl.bookmarkCustomTags.filter {
                                it.customTagId!!.toString() == tagId
                            }

                            fragment.selectedBookmarks.addAll(filteredBookmarks)
                        }
                    }

                    // Selection was just cleared, so toggling each collected mapping once marks it
                    // selected. A copy of the set is iterated.
                    for (mapping in fragment.selectedBookmarks.toList() as List<BookmarkTagMapping?>) {
                        if (mapping != null) {
                            fragment.bookmarkAdapter2?.toggleSelection(mapping)
                        }
                    }

                    // Player ids are compared with `userKey` when the reel's `global` is 3, and
                    // with `userId` otherwise.
                    if (fragment.snipReel?.playersList != null) {
                        val playerIds = fragment.snipReel?.playersList!!.split(",")
                        val global = fragment.snipReel?.global
                        playerIds.forEach { playerId ->
                            val filteredTags = fragment.roasterUsers.filter { tag ->
                                val userId = if (global == 3) tag.userKey else tag.userId
                                userId.toString() == playerId
                            }
                            fragment.selectedRosterUsers.addAll(filteredTags)
                        }

                    }
                    for (mapping in fragment.selectedRosterUsers.toList() as List<RoasterUserMapping?>) {
                        if (mapping != null) {
                            fragment.rosterAdapter?.toggleSelection(mapping)
                        }
                    }

                    // `allBookmarks` is emptied again, so the `contains` checks only prevent
                    // repeats within this pass.
                    fragment.uncheckAllFilters()
                    fragment.allBookmarks.clear()
                    if (fragment.snipReel?.colors != null) {
                        // Codes map to checkboxes out of order: 1 to optionThree, 2 to optionFive,
                        // 3 to optionFour, 4 to optionTwo and 5 to optionOne. For example, "1,4,"
                        // loses its trailing comma, checks optionThree and optionTwo, and leaves
                        // `allBookmarks` as ["1","4"].
                        if (fragment.snipReel?.colors!!.trimEnd(',').split(",").contains("1")) {
                            binding2.optionThree.isChecked = true
                            if (!fragment.allBookmarks.contains("1")) fragment.allBookmarks.add("1")
                        }
                        if (fragment.snipReel?.colors!!.trimEnd(',').split(",").contains("2")) {
                            binding2.optionFive.isChecked = true
                            if (!fragment.allBookmarks.contains("2")) fragment.allBookmarks.add("2")
                        }
                        if (fragment.snipReel?.colors!!.trimEnd(',').split(",").contains("3")) {
                            binding2.optionFour.isChecked = true
                            if (!fragment.allBookmarks.contains("3")) fragment.allBookmarks.add("3")
                        }
                        if (fragment.snipReel?.colors!!.trimEnd(',').split(",").contains("4")) {
                            binding2.optionTwo.isChecked = true
                            if (!fragment.allBookmarks.contains("4")) fragment.allBookmarks.add("4")
                        }
                        if (fragment.snipReel?.colors!!.trimEnd(',').split(",").contains("5")) {
                            binding2.optionOne.isChecked = true
                            if (!fragment.allBookmarks.contains("5")) fragment.allBookmarks.add("5")
                        }
                    }

                    // Without a selected reel, the fragment keeps its previous audio setting.
                    fragment.snipReel?.let { fragment.audioSelected = it.audioSelected!! }

                    // Filtering runs only after every selection has been rebuilt, and it reads the
                    // adapters' selected sets.
                    fragment.bmControl.filterBookmarks(
                        fragment.bookmarkAdapter2?.selectedMappings ?: ArrayList(),
                        fragment.rosterAdapter?.selectedItems ?: ArrayList(),
                        (fragment.gameBinding?.selectedPlayers ?: ArrayList<Any?>()) as ArrayList<Players?>,
                        fragment.allBookmarks,
                        fragment.audioSelected,
                        (fragment.bookmarkBinding!!.txtSigned as RadioButton).isChecked,
                        fragment.teamSide
                    )

                    // When `global` is 4, both labels are disabled and dimmed to half opacity. Any
                    // other reel restores them, so a previous reel's state does not carry over.
                    if (fragment.snipReel?.global == 4) {
                        binding2.labelTwo.isEnabled = false
                        binding2.labelTwo.alpha = 0.5f
                        binding2.labelThree.isEnabled = false
                        binding2.labelThree.alpha = 0.5f
                    } else {
                        binding2.labelTwo.isEnabled = true
                        binding2.labelTwo.alpha = 1f
                        binding2.labelThree.isEnabled = true
                        binding2.labelThree.alpha = 1f
                    }
                }
            }

            // default covers GameDetailFragment2 case (5): shifts the start date by the selected number of weeks
            else -> {
                // This is the same week shift as kind 1, but it logs through
                // GamesDashboardFragment. It serves kind 5 and any other unmatched kind.
                if (position != 0) {
                    val booleanUtils = target as Ref.ObjectRef<Any?>
                    val fragment = source as GamesDashboardFragment
                    val binding2 = binding as Ref.LongRef
                    val startDate = binding2.element
                    val shiftWeek = position
                    val cal = Calendar.getInstance().apply {
                        timeInMillis = startDate * 1000
                    }
                    cal.add(Calendar.DAY_OF_YEAR, shiftWeek * 7)
                    Log.d(fragment.logTag, "calculateTimeRage: ${cal.timeInMillis / 1000}")
                    booleanUtils.element = cal.timeInMillis / 1000
                }
            }
        }
    }

    /**
     * Clearing the selection leaves all stored state as it was.
     */
    override fun onNothingSelected(p0: AdapterView<*>?) { /* no-op */ }
}
