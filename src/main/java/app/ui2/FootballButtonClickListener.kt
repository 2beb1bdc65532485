package app.ui2

import android.view.View
import app.binding.ControlPanelBinding
import app.download2.showToastAsync
import app.ui.DialogHelper

/**
 * The score buttons of the football score card (see FootballScoreFragment.onCreateView for which
 * button has which kind): 0 away -1, 1 quarter +1, 2 quarter -1, 3 and 4 name the home and away
 * team, 5 home +1, 6 home -1, 7 away +1. Counting needs both team names first.
 */
class FootballButtonClickListener(
    private val kind: Int,
    private val binding: ControlPanelBinding,
    private val fragment: FootballScoreFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val control = fragment.scoreControl
        when (kind) {
            3, 4 -> (fragment.`eventReceiver$delegate`.value as DialogHelper)
                .showTeamNameDialog(fragment.requireActivity(), TeamCodeCallback(kind - 3, binding, fragment))
            else -> {
                if (control.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                    return
                }
                when (kind) {
                    0 -> control.decreaseAwayScore(true)
                    1 -> control.increaseQtr(true)
                    2 -> control.decreaseQtr()
                    5 -> control.increaseHomeScore(true)
                    6 -> control.decreaseHomeScore(true)
                    else -> control.increaseAwayScore(true)
                }
                fragment.bindScoreboard()
            }
        }
    }
}
