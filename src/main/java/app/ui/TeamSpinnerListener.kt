package app.ui

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.binding.FormScreenBinding
import app.ui2.GamesDashboardFragment
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.CategoriesItem
import com.garlato.snipbackai.data.TeamItem
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Kind 0 expects an IntRef and an ObjectRef. Any other kind expects GameDetailFragment2 and
 * FormScreenBinding.
 */
class TeamSpinnerListener(
    val target: Any,  // Ref.IntRef or GamesDashboardFragment
    val source: Any,           // Ref.ObjectRef or binding
    val kind: Int              // 0 = category selection, otherwise GameDetailFragment2 team selection
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            // 0 -> category spinner selection
            0 -> {
                val booleanUtils1 = target as Ref.IntRef
                val booleanUtils = source as Ref.ObjectRef<*>
                val list = booleanUtils.element as List<CategoriesItem?>?
                booleanUtils1.element = list?.get(position)?.id ?: 1
            }

            // 1 -> GameDetailFragment2 spinner selection
            else -> {
                val fragment = target as GamesDashboardFragment
                if (fragment.availableTabs.isNotEmpty()) {
                    // An empty tab list or an out-of-range position is ignored, leaving appMode
                    // and the filter unchanged.
                    if (position >= 0 && position < fragment.availableTabs.size) {
                        // A null team id becomes 0. It is also stored in the static selectedTeamId
                        // so other screens see the same team.
                        fragment.appMode = (fragment.availableTabs[position] as TeamItem).id ?: 0
                        AppMainActivity.selectedTeamId = fragment.appMode
                        fragment.searchQuery = ((fragment.availableTabs[position] as TeamItem).name ?: "")
                        val selectedView = parent?.getChildAt(0)
                        if (selectedView is TextView) {
                            selectedView.setTextColor(Color.WHITE)
                        }
                        val binding = source as FormScreenBinding
                        // The search the list last applied (this screen's box, or on a tablet the
                        // GAMES/TEAMS box, GamesTeamsSearchWatcher): its box here is empty there.
                        val query = fragment.searchQuery2

                        // The current search text is reused, so changing team keeps the typed
                        // query.
                        fragment.filterGames(query)
                    }
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { }
}
