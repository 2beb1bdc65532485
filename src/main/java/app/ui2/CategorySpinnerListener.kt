/*
 * Reacts to spinner picks in the add-game dialog in one of two modes, fixed by the constructor
 * used. Team mode toggles the chosen team in the fragment's selectedTeams list, hands the list
 * back to selectedTeamRecyclerAdapter and resets the spinner to row 0. Category mode stores the
 * picked category id, sets the empty state for basketball and volleyball, and shows or hides the
 * team-selection views before calling hideHomeOrgFields.
 */
package app.ui2

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.TextView
import app.binding.DialogAddNewGameBinding
import app.stats.SportType
import com.garlato.snipbackai.data.CategoriesItem
import com.garlato.snipbackai.data.TeamItem

internal class CategorySpinnerListener : AdapterView.OnItemSelectedListener {
    /**
     * 0 selects team toggling and 1 selects category handling; it is fixed at construction.
     */
    private val mode: Int
    private val createDialog: GamesDashboardFragment
    private val items: List<Any?>
    private val binding: DialogAddNewGameBinding

    constructor(
        items: ArrayList<*>,
        createDialog: GamesDashboardFragment,
        binding: DialogAddNewGameBinding
    ) {
        this.mode = 0
        this.items = items
        this.createDialog = createDialog
        this.binding = binding
    }

    /**
     * Category mode; the parameter order differs from the team constructor, which selects mode 0.
     */
    constructor(
        createDialog: GamesDashboardFragment,
        items: List<Any?>,
        binding: DialogAddNewGameBinding
    ) {
        this.mode = 1
        this.createDialog = createDialog
        this.items = items
        this.binding = binding
    }

    override fun onItemSelected(
        parentView: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (mode) {
            0 -> {
                // Positions outside items are ignored, so nothing is toggled or refreshed.
                if (position<0 || position >= items.size) {
                    return
                }
                // Takes the adapter's current teams as the working list, so the toggle starts from
                // what the adapter shows.
                createDialog.selectedTeams = createDialog.selectedTeamRecyclerAdapter.teams
                val selectedItem = items[position] as TeamItem
                // An item with id 0 is never added or removed; a null id passes this check and
                // matches entries whose id is also null.
                if (selectedItem.id == null || selectedItem.id != 0) {
                    if (createDialog.selectedTeams.isEmpty()) {
                        createDialog.selectedTeams.add(selectedItem)
                    } else {
                        var isTeamSelected = false
                        var tempIdx = 0
                        // Scans every entry; with duplicates, tempIdx ends as the indexOf of the
                        // last match. Example: with ids [3, 5], picking 5 gives tempIdx 1 and
                        // leaves [3]; picking 7 gives [3, 5, 7].
                        for (team in createDialog.selectedTeams) {
                            if (team.id == selectedItem.id) {
                                isTeamSelected = true
                                tempIdx = createDialog.selectedTeams.indexOf(team)
                            }
                        }
                        if (isTeamSelected) {
                            if (tempIdx>0) {
                                createDialog.selectedTeams.removeAt(tempIdx)
                            } else {
                                createDialog.selectedTeams.removeAt(tempIdx)
                            }
                        } else {
                            createDialog.selectedTeams.add(selectedItem)
                        }
                    }

                }
                createDialog.selectedTeamRecyclerAdapter.setTeams(createDialog.selectedTeams)
                (parentView.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                // Resetting to row 0 lets the same team be picked again to toggle it off; the
                // reset may re-enter this listener with position 0.
                this.binding.selectTeamSpinner.setSelection(0)

            }

            else -> {
                // Casts without a range check, so position must index a CategoriesItem in items.
                createDialog.category = (items[position] as CategoriesItem).id
                if (createDialog.category == SportType.BASKETBALL.code
                    ||  createDialog.category == SportType.VOLLEYBALL.code
                ) {
                    GamesDashboardFragment.setEmptyStateVisible(
                        createDialog.createGameDialogBinding,
                        true
                    )
                } else {
                    GamesDashboardFragment.setEmptyStateVisible(
                        createDialog.createGameDialogBinding,
                        false
                    )
                }
                // Id 6 hides both team pickers and their clear icons; other ids show the labels
                // and names, and show each clear icon only when its name text is non-empty.
                if ((items[position] as CategoriesItem).id ==
                    6
                ) {
                    binding.selectMyTeamLabel.visibility = GONE
                    binding.selectedMyTeamName.visibility = GONE
                    binding.clearMyTeamImage.visibility = GONE
                    binding.selectAwayTeamLabel.visibility = GONE
                    binding.selectedAwayTeamName.visibility = GONE
                    binding.clearAwayTeamImage.visibility = GONE
                } else {
                    binding.selectMyTeamLabel.visibility = VISIBLE
                    binding.selectedMyTeamName.visibility = VISIBLE
                    if (binding.selectedMyTeamName.text?.isNotEmpty() == true) {
                        binding.clearMyTeamImage.visibility = VISIBLE
                    } else {
                        binding.clearMyTeamImage.visibility = GONE
                    }
                    binding.selectAwayTeamLabel.visibility = VISIBLE
                    binding.selectedAwayTeamName.visibility = VISIBLE
                    if (binding.selectedAwayTeamName.text?.isNotEmpty() == true) {
                        binding.clearAwayTeamImage.visibility = VISIBLE
                    } else {
                        binding.clearAwayTeamImage.visibility = GONE
                    }

                }
                createDialog.hideHomeOrgFields(createDialog.createGameDialogBinding)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
