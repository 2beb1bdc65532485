/*
 * Confirms a reset from a dialog, whichever button fired it: mode 0 calls resetAll on the
 * fragment's score control, other modes call resetStats, and both then refresh the scores.
 */
package app.ui2

import android.content.DialogInterface

internal class ScoreResetConfirmListener(private val fragment: DefaultGameScoreFragment, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                fragment.gameScoreControl.resetAll()
                fragment.refreshScores()
            }
            else -> {
                fragment.gameScoreControl.resetStats()
                fragment.refreshScores()
            }
        }
    }
}
