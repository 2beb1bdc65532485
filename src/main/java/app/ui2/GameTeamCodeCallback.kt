package app.ui2

import app.binding.GridPanelBinding

/** `GameTeamCodeCallback`.
 *
 * Shows an edited team code for the home (side 0) or away team and stores it.
 */
class GameTeamCodeCallback(
    private val side: Int,
    private val binding: GridPanelBinding,
    private val fragment: BaseballScoreCardFragment
) : (String) -> Unit {
    /**
     * Side 0 updates the home code and any other value the away code. The same code goes to a
     * button, a text and scoreControl.
     */
    override fun invoke(p0: String) {
        when (side) {
            0 -> {
                binding.fourthButton.text = p0
                binding.fifthText.text = p0
                fragment.getScoreControl().homeTeamCode = p0
            }
            else -> {
                binding.secondButton.text = p0
                binding.firstText.text = p0
                fragment.getScoreControl().awayTeamCode = p0
            }
        }
    }
}
