/*
 * Runs one scoreboard reset, chosen by the index given at construction, when a dialog button is
 * clicked; which button was pressed is ignored.
 */
package app.ui2

import android.content.DialogInterface

internal class ScoreResetListener(private val owner: BaseballScoreCardFragment, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (index) {
            0 -> {
                owner.getScoreControl().resetBallAndStrike(false)
                owner.getScoreControl().resetOuts(true)
                owner.updateScoreboard()
            }
            // Only this branch skips updateScoreboard, so the display is not refreshed after the
            // innings are decremented.
            1 -> {
                owner.getScoreControl().decrementInnings()
            }
            2 -> {
                owner.getScoreControl().resetStats()
                owner.updateScoreboard()
            }
            else -> {
                owner.getScoreControl().resetAll()
                owner.updateScoreboard()
            }
        }
    }

}
