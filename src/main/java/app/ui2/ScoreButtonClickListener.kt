/*
 * Handles the buttons of the baseball score card panel through one listener, whose action number
 * picks the operation. Except for the two team-name actions, each action first checks
 * isScoreCardNotUpdated on the fragment's score control. If that is true, it only shows a toast
 * asking for team names. Otherwise it changes one count on the control and copies the affected
 * display strings into the GridPanelBinding views. The score control is the shared state, and each
 * handler reads its display properties only after the change, so the views show the updated
 * values.
 */
package app.ui2

import android.view.View
import app.binding.GridPanelBinding
import app.download2.showToastAsync
import app.ui.DialogHelper

/**
 * Each instance is tied to one action. Values 0 to 16 are matched explicitly, and any other value
 * decrements the ball count.
 */
class ScoreButtonClickListener(
    @JvmField val action: Int,
    @JvmField val binding: GridPanelBinding,
    @JvmField val fragment: BaseballScoreCardFragment,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        val fragment = this@ScoreButtonClickListener.fragment
        val binding = this.binding
        when (this.action) {
            0 -> {
                // When this is true, the count is left unchanged and only the toast appears. The
                // same guard repeats in each counting branch.
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    // context is null when the fragment is detached, and then the click does
                    // nothing at all.
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().incrementStrikeCount()
                    // All four strings are read again after the increment, so the batter, outs and
                    // pitcher views reflect whatever incrementStrikeCount changed on the control.
                    binding.twentySecondButton.text =
                        fragment.getScoreControl().strikeCountDisplayCount
                    binding.thirdText.text = fragment.getScoreControl().batterInfoDisplay
                    binding.ninthText.text = fragment.getScoreControl().outsDisplayCount
                    binding.tenthText.text =
                        fragment.getScoreControl().pitcherDisplayCount
                }
            }

            1 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().decrementStrikeCount()
                    // Unlike action 0, the outs view is not refreshed after this decrement.
                    binding.twentySecondButton.text =
                        fragment.getScoreControl().strikeCountDisplayCount
                    binding.thirdText.text = fragment.getScoreControl().batterInfoDisplay
                    binding.tenthText.text =
                        fragment.getScoreControl().pitcherDisplayCount
                }
            }

            2 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().increaseHomeScore()
                    // The home score goes to sixthText, while the away score of actions 4 and 5
                    // goes to secondText.
                    binding.sixthText.text = fragment.getScoreControl().homeScoreDisplayCount
                }
            }

            3 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().decreaseHomeScore()
                    binding.sixthText.text = fragment.getScoreControl().homeScoreDisplayCount
                }
            }

            4 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().increaseAwayScore()
                    binding.secondText.text = fragment.getScoreControl().awayScoreDisplayCount
                }
            }

            5 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().decreaseAwayScore()
                    // The away score shows in secondText, while the away team name goes to
                    // firstText.
                    binding.secondText.text = fragment.getScoreControl().awayScoreDisplayCount
                }
            }

            6 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().incrementInnings()
                    // Innings actions 6 and 7 refresh only seventhText.
                    binding.seventhText.text = fragment.getScoreControl().inningsDisplayCount
                }
            }

            7 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().decrementInnings()
                    binding.seventhText.text = fragment.getScoreControl().inningsDisplayCount
                }
            }

            8 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    // Outs actions 8 and 9 write to ninthText, the same view that action 0
                    // refreshes.
                    fragment.getScoreControl().incrementOutCount()
                    binding.ninthText.text = fragment.getScoreControl().outsDisplayCount
                }
            }

            9 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().decreaseOutCount()
                    binding.ninthText.text = fragment.getScoreControl().outsDisplayCount
                }
            }

            // There is no guard here, because while isScoreCardNotUpdated is true, a guard would
            // block entering the names. The scoreListener value is cast to DialogHelper, and a
            // different type would throw ClassCastException. The callback runs only once the
            // dialog returns text: it stores the text as homeTeamCode, disables fourthButton and
            // shows the code in fifthText.
            10 -> {
                (fragment.scoreListener.value as DialogHelper).showTeamNameDialog(fragment.requireActivity()) { text ->
                    fragment.getScoreControl().homeTeamCode = text
                    binding.fourthButton.isEnabled = false
                    binding.fifthText.text = fragment.getScoreControl().homeTeamCode
                }
            }


            11 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().incrementPitcherCount()
                    // Actions 11 and 13 run the same increment and refresh tenthText alone.
                    binding.tenthText.text = fragment.getScoreControl().pitcherDisplayCount
                }
            }

            12 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().decrementPitcherCount()
                    binding.tenthText.text = fragment.getScoreControl().pitcherDisplayCount
                }
            }

            13 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.getScoreControl().incrementPitcherCount()
                    binding.tenthText.text = fragment.getScoreControl().pitcherDisplayCount
                }
            }


            14 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    // Three views are read again after the reset, and the outs, innings and
                    // pitcher views keep their previous text.
                    fragment.getScoreControl().resetBallAndStrike()
                    // The ball, strike and batter views are redrawn here.
                    binding.firstButton.text = fragment.getScoreControl().ballCountDisplayCount
                    binding.twentySecondButton.text =
                        fragment.getScoreControl().strikeCountDisplayCount
                    binding.thirdText.text = fragment.getScoreControl().batterInfoDisplay
                }
            }

            // Mirrors action 10 for the away team: it sets awayTeamCode, disables secondButton and
            // shows the name in firstText.
            15 -> {
                (fragment.scoreListener.value as DialogHelper).showTeamNameDialog(fragment.requireActivity()) { text ->
                    fragment.getScoreControl().awayTeamCode = text
                    binding.secondButton.isEnabled = false
                    binding.firstText.text = fragment.getScoreControl().awayTeamCode
                }
            }

            16 -> {
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    // After incrementBallCount, the innings and pitcher displays are read again
                    // along with the ball and batter displays, so any change the control makes to
                    // them appears at once.
                    fragment.getScoreControl().incrementBallCount()
                    binding.firstButton.text = fragment.getScoreControl().ballCountDisplayCount
                    binding.thirdText.text = fragment.getScoreControl().batterInfoDisplay
                    binding.seventhText.text = fragment.getScoreControl().inningsDisplayCount
                    binding.tenthText.text = fragment.getScoreControl().pitcherDisplayCount
                }
            }

            else -> {
                // Any action below 0 or above 16 lands in this branch.
                if (fragment.getScoreControl().isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    // Like action 1, this decrement refreshes fewer views than the matching
                    // increment, and innings is not read again.
                    fragment.getScoreControl().decrementBallCount()
                    binding.firstButton.text = fragment.getScoreControl().ballCountDisplayCount
                    binding.thirdText.text = fragment.getScoreControl().batterInfoDisplay
                    binding.tenthText.text = fragment.getScoreControl().pitcherDisplayCount
                }
            }
        }
    }
}
