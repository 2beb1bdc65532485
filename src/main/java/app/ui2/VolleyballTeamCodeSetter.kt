package app.ui2

import app.binding.ScoreBinding

// index 0 sets the home team code, any other index the away team code
internal class VolleyballTeamCodeSetter(
    private val index: Int,
    private val binding: ScoreBinding,
    private val fragment: GameSummaryFragment
) : (String) -> Unit {
    override fun invoke(code: String) {
        binding.apply {
            // The view and its label get the same code before scoreControl is updated.
            if (index == 0) {
                btnHome.text = code
                homeName.text = code
                fragment.getScoreControl().setHomeTeamCode(code)
            } else {
                btnAway.text = code
                awayName.text = code
                fragment.getScoreControl().setAwayTeamCode(code)
            }
        }
    }
}
