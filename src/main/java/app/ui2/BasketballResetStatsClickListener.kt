/*
 * Dialog button handler that clears the fragment's score state and redraws the scoreboard; type 0
 * resets only stats, and any other type resets everything.
 */
package app.ui2

import android.content.DialogInterface

    class BasketballResetStatsClickListener(val fragment: BasketballScoreCardFragment, val type : Int) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, i: Int) {
            when (type) {
                0 -> {
                    fragment.getScoreControl().resetStats()
                    // Redraw after the reset so the board shows the cleared values.
                    fragment.updateScoreboard()
                }
                else -> {
                    fragment.getScoreControl().resetAll()
                    fragment.updateScoreboard()
                }
            }
        }
    }
