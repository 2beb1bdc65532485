/*
 * A spinner listener serves the add-game dialog of FacilityGamesFragment in one of two modes,
 * chosen by which public constructor is called: mode 0 for the team spinner and mode 1 for the
 * category spinner. In team mode, the chosen team is toggled in the owner's selectedTeams list,
 * the adapter is refreshed and the spinner goes back to position 0. In category mode, the owner's
 * gameCategory is set, the team rows are shown or hidden, and the owner then adjusts its home-org
 * views. The two constructors differ only in parameter order and in whether items is typed as List
 * or ArrayList.
 */
package app.ui2

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.ui4.SelectedTeamsAdapter
import app.binding.DialogAddNewGameBinding
import com.garlato.snipbackai.data.CategoriesItem
import com.garlato.snipbackai.data.TeamItem

class GameSetupSelectionListener private constructor(
    val mode: Int,
    val owner: FacilityGamesFragment,
    val items: List<*>,
    val binding: DialogAddNewGameBinding
) : AdapterView.OnItemSelectedListener {

    // Category spinner
    constructor(owner: FacilityGamesFragment, items: List<*>, binding: DialogAddNewGameBinding) :
        this(1, owner, items, binding)

    // Team spinner
    constructor(items: ArrayList<*>, owner: FacilityGamesFragment, binding: DialogAddNewGameBinding) :
        this(0, owner, items, binding)

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (mode == 0) {
            // The bounds check makes position -1 or any stale index do nothing at all.
            if (position >= 0 && position < items.size) {
                val ta: SelectedTeamsAdapter = owner.selectedTeamAdapter
                // selectedTeams is reloaded from the adapter first, so the toggle starts from what
                // the adapter currently holds.
                owner.selectedTeams = ta.getTeams()
                // An item with id 0 is neither added nor removed, but the adapter refresh and
                // spinner reset below still run.
                if ((items[position] as TeamItem).let { it.id != 0 }) {
                    if (owner.selectedTeams.isEmpty()) {
                        owner.selectedTeams.add(items[position] as TeamItem)
                    } else {
                        var pos = 0
                        var hasItem = false
                        // The loop records the index of the matching team. For example, with
                        // selectedTeams [A id 5, B id 7], picking id 7 sets pos 1 and removes B,
                        // while picking id 9 appends it.
                        for (tm in owner.selectedTeams) {
                            if (tm.id == (items[position] as TeamItem).id) {
                                hasItem = true
                                pos = owner.selectedTeams.indexOf(tm)
                            }
                        }
                        if (hasItem) {
                            if (pos > 0) owner.selectedTeams.removeAt(pos) else owner.selectedTeams.removeAt(
                                pos
                            )
                        } else {
                            owner.selectedTeams.add(items[position] as TeamItem)
                        }
                    }
                }
                owner.selectedTeamAdapter.setTeams(owner.selectedTeams)
                // The spinner's first child is the view showing the selected item, and its text is
                // set to white.
                val childTextView = parent.getChildAt(0) as TextView
                childTextView.setTextColor(Color.WHITE)
                binding.selectTeamSpinner.setSelection(0)
            }

        } else {
            owner.gameCategory = (items[position] as CategoriesItem).let {
                it.id
            }
            // Category id 6 hides all six team label, name and clear views. Any other id shows the
            // labels and names, and shows each clear icon only when its name text is non-empty.
            if ((items[position] as CategoriesItem).id == 6) {
                binding.selectMyTeamLabel.visibility = View.GONE
                binding.selectedMyTeamName.visibility = View.GONE
                binding.clearMyTeamImage.visibility = View.GONE
                binding.selectAwayTeamLabel.visibility = View.GONE
                binding.selectedAwayTeamName.visibility = View.GONE
                binding.clearAwayTeamImage.visibility = View.GONE
            } else {
                binding.selectMyTeamLabel.visibility = View.VISIBLE
                binding.selectedMyTeamName.visibility = View.VISIBLE
                binding.clearMyTeamImage.visibility =
                    if (binding.selectedMyTeamName.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.selectAwayTeamLabel.visibility = View.VISIBLE
                binding.selectedAwayTeamName.visibility = View.VISIBLE
                binding.clearAwayTeamImage.visibility =
                    if (binding.selectedAwayTeamName.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // This runs for every category, after the team views have been set.
            owner.hideHomeOrgViews(owner.createGameDialogBinding)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }

}
