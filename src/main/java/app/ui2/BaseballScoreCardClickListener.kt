/*
 * Routes clicks from the score card's controls to actions on the fragment, with the action fixed
 * by the index given at construction: 0 leaves the screen, 1 and 2 open an image picker, 3 and 4
 * ask for confirmation before a score reset, and any other index switches the batting team.
 */
package app.ui2

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui3.DismissDialogClickListener

class BaseballScoreCardClickListener(
    private val scoreFragment: BaseballScoreCardFragment,
    private val index: Int
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (index) {
            0 -> {
                scoreFragment.requireActivity().supportFragmentManager.popBackStack()
            }

            // Indices 1 and 2 launch the same picker and differ only in the enabled value set on
            // the fragment before the launch.
            1 -> {
                scoreFragment.enabled = true
                scoreFragment.pickImageLauncher.launch("image/*")
            }

            2 -> {
                scoreFragment.enabled = false
                scoreFragment.pickImageLauncher.launch("image/*")
            }

            3 -> {
                // Yes passes 3 to ScoreResetListener and No passes 10 to
                // DismissDialogClickListener; index 4 uses 2 and 9 instead.
                AlertDialog.Builder(scoreFragment.requireContext())
                    .setTitle("Confirm Reset")
                    .setMessage("Reset all scores?")
                    .setPositiveButton("Yes", ScoreResetListener(scoreFragment, 3))
                    .setNegativeButton("No", DismissDialogClickListener(10)).create()
                    .show()
            }

            4 -> {
                AlertDialog.Builder(scoreFragment.requireContext())
                    .setTitle("Confirm Reset")
                    .setMessage("Reset all scores?")
                    .setPositiveButton("Yes", ScoreResetListener(scoreFragment, 2))
                    .setNegativeButton("No", DismissDialogClickListener(9)).create()
                    .show()
            }

            else -> {
                // The team is toggled before the refresh so that the indicator shows the new
                // batting team.
                scoreFragment.getScoreControl().toggleBattingTeam()
                scoreFragment.updateInningIndicator()
            }
        }
    }
    }
