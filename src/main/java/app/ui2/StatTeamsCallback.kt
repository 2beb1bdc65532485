package app.ui2

import android.util.Log
import android.view.View
import app.binding.DialogAddNewGameBinding
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.utils.Utils

/**
 * The facility games screen's create-game dialog (kind 1): fills the home and away teams from the
 * stat team lists loaded for the game, as the games dashboard's dialog does
 * (CreateGameDialogCallback mode 1).
 */
class StatTeamsCallback(
    private val fragment: FacilityGamesFragment,
    private val game: GameItem?,
    private val binding: DialogAddNewGameBinding,
    private val kind: Int
) : (List<ListStatHomeAndAwayTeamsData?>?) -> Unit {

    override fun invoke(data: List<ListStatHomeAndAwayTeamsData?>?) {
        // A null or empty list returns before any field is touched.
        if (data.isNullOrEmpty()) return
        val away = data.first()?.away
        Log.d(fragment.logTag, "showCreateGameDialog: ${game?.teamMapping}")
        if (!away.isNullOrEmpty()) {
            fragment.awayTeam = TeamItem(
                0, away.first()?.name, 0, if (away.first()?.name.equals("Generic", ignoreCase = false)) 1 else 0,
                0, 0, 0, "", "", "", "", "", away.first()?.id, emptyList(), "", 0L
            )
            if (fragment.gameCategory != 6) {
                binding.selectAwayTeam.visibility = View.VISIBLE
                binding.selectedAwayTeamName.visibility = View.VISIBLE
                binding.selectedAwayTeamName.text = fragment.awayTeam.name
                binding.imageClearAwayteam.visibility = View.VISIBLE
            }
        } else {
            val defaultTeam = Utils.createDefaultTeam()
            fragment.awayTeam = defaultTeam
            binding.selectedAwayTeamName.text = defaultTeam.name ?: ""
        }
        // No team chosen yet: the first home team.
        if (fragment.getPreferences().getInt("team_id", 0) == 0) {
            val home = data.firstOrNull()?.home?.firstOrNull()
            fragment.homeTeam = TeamItem(0, home?.name, 0, 1, 0, 0, 0, "", "", "", "", "", home?.id, emptyList(), "", 0L)
            binding.selectedMyTeamName.text = fragment.homeTeam.name ?: "Generic"
        }
        // A game with stats recorded keeps its teams and category.
        if (data.first()!!.statStatus != 0) {
            binding.imageClearAwayteam.isEnabled = false
            binding.imageClearAwayteam.alpha = 0.5f
            binding.selectAwayTeam.isEnabled = false
            binding.selectAwayTeam.alpha = 0.5f
            binding.selectMyTeam.isEnabled = false
            binding.selectMyTeam.alpha = 0.5f
            binding.imageClearMyteam.alpha = 0.5f
            binding.imageClearMyteam.isEnabled = false
            binding.gameCategorySelection.isEnabled = false
            binding.gameCategorySelection.alpha = 0.5f
        }
    }
}
