package app.ui2

import app.binding.ListItemBinding3

/**
 * side 0 writes the home team code. Any other value writes the away code to its two views and to
 * the score control.
 */
class TeamCodeUpdater(private val side: Int, private val binding: ListItemBinding3,
                      private val host: DefaultGameScoreFragment) : (String)-> Unit{
    override fun invoke(p1: String) {
        when(side) {
            0 -> {
                binding.separator.text = p1
                binding.subtitleText.text = p1
                host.getGameScoreControl().setHomeTeamCode(p1)
            }
            else -> {
                binding.button.text = p1
                binding.textView.text = p1
                host.getGameScoreControl().setAwayTeamCode(p1)
            }
        }
    }
}
