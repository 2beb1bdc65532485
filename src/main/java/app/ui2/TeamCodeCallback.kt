package app.ui2

import app.binding.ControlPanelBinding

/** `TeamCodeCallback`: shows an edited team code for the home (side 0) or away team and stores it. */
class TeamCodeCallback(
    private val side: Int,
    private val binding: ControlPanelBinding,
    private val fragment: FootballScoreFragment
) : (String) -> Unit {
    /**
     * Side 0 sets the home code and any other value the away code. Each code is shown in two views
     * and stored in scoreControl.
     */
    override fun invoke(p0: String) {
        when (side) {
            0 -> {
                binding.timerText.text = p0
                binding.pauseButton.text = p0
                fragment.scoreControl.setHomeTeamCode(p0)
            }
            else -> {
                binding.startButton.text = p0
                binding.titleText.text = p0
                fragment.scoreControl.setAwayTeamCode(p0)
            }
        }
    }
}
