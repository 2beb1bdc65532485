/*
 * Writes a chosen team code into one side of a home/away panel and into the host's game-score
 * control; side 0 is home and any other value is away.
 */
package app.ui2

import android.widget.Button
import app.binding.HomeAwayPanelBinding

class TeamCodeUpdater(private val side: Int, private val binding: HomeAwayPanelBinding,
                      private val host: DefaultGameScoreFragment) : (String)-> Unit{
    override fun invoke(p1: String) {
        // The home side needs dividerView to be a Button for the cast to succeed.
        when(side) {
            0 -> {
                (binding.dividerView as Button).text = p1
                binding.detailText.text = p1
                host.getGameScoreControl().homeTeamCode = p1
            }
            else -> {
                binding.button.text = p1
                binding.titleText.text = p1
                host.getGameScoreControl().awayTeamCode = p1
            }
        }
    }
}
