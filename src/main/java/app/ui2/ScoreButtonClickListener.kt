package app.ui2

import android.view.View
import app.binding.GridPanelBinding
import app.download2.showToastAsync

/**
 * action picks what this button does: 0 to 16 each have a case, and any other value decrements the
 * ball count.
 */
class ScoreButtonClickListener(
    @JvmField val action: Int,
    @JvmField val binding: GridPanelBinding,
    @JvmField val fragment: BaseballScoreCardFragment,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        val fragment = this@ScoreButtonClickListener.fragment
        val binding = this.binding
        // Every counting action first checks that both team names are set; if not, it shows a
        // toast and changes nothing. Only 10 and 15 skip the check, because they open the name
        // dialogs.
        when (this.action) {
            0 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    // context is null once the fragment is detached, and then no toast is shown.
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.incrementStrikeCount()
                    // Adding a strike is shown in four views, outs among them, so all four are
                    // redrawn after the update.
                    binding.twentySecondButton.text =
                        fragment.scoreControl.strikeCountDisplayCount
                    binding.thirdText.text = fragment.scoreControl.batterInfoDisplay
                    binding.ninthText.text = fragment.scoreControl.outsDisplayCount
                    binding.pitcherText.text =
                        fragment.scoreControl.pitcherDisplayCount
                }
            }

            1 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.decrementStrikeCount()
                    // Removing a strike redraws the same views as adding one, except outs.
                    binding.twentySecondButton.text =
                        fragment.scoreControl.strikeCountDisplayCount
                    binding.thirdText.text = fragment.scoreControl.batterInfoDisplay
                    binding.pitcherText.text =
                        fragment.scoreControl.pitcherDisplayCount
                }
            }

            2 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.increaseHomeScore()
                    // Only the home score view is redrawn.
                    binding.sixthText.text = fragment.scoreControl.homeScoreDisplayCount
                }
            }

            3 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.decreaseHomeScore()
                    binding.sixthText.text = fragment.scoreControl.homeScoreDisplayCount
                }
            }

            4 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.increaseAwayScore()
                    binding.secondText.text = fragment.scoreControl.awayScoreDisplayCount
                }
            }

            5 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.decreaseAwayScore()
                    binding.secondText.text = fragment.scoreControl.awayScoreDisplayCount
                }
            }

            6 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.incrementInnings()
                    // Only the innings view is redrawn.
                    binding.seventhText.text = fragment.scoreControl.inningsDisplayCount
                }
            }

            7 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.decrementInnings()
                    binding.seventhText.text = fragment.scoreControl.inningsDisplayCount
                }
            }

            8 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.incrementOutCount()
                    // Only the outs view is redrawn.
                    binding.ninthText.text = fragment.scoreControl.outsDisplayCount
                }
            }

            9 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.decreaseOutCount()
                    binding.ninthText.text = fragment.scoreControl.outsDisplayCount
                }
            }

            10 -> {
                // requireActivity throws if the fragment has no activity. Cancelling the dialog
                // leaves the score card unchanged.
                fragment.scoreListener.showTeamNameDialog(
                    activity = fragment.requireActivity(),
                    callback =
                        object : DialogCallback {
                            override fun onPositiveButtonClick(text: String) {
                                fragment.scoreControl.updateHomeTeam(text)
                                // Once a home name is accepted, the name label is disabled and the
                                // team code is shown.
                                binding.labelHomeTeamName.isEnabled = false
                                binding.labelHomeTeamCode.text =
                                    fragment.scoreControl.homeCodeDisplayString
                            }

                            override fun onNegativeButtonClick(text: String) {}
                        },
                )
            }


            11 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.incrementPitcherCount()
                    // Only the pitcher count view is redrawn.
                    binding.pitcherText.text = fragment.scoreControl.pitcherDisplayCount
                }
            }

            12 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.decrementPitcherCount()
                    binding.pitcherText.text = fragment.scoreControl.pitcherDisplayCount
                }
            }

            13 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.incrementPitcherCount()
                    binding.pitcherText.text = fragment.scoreControl.pitcherDisplayCount
                }
            }


            14 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.resetBallAndStrike()
                    // Only the batter line is redrawn here.
                    binding.thirdText.text = fragment.scoreControl.batterInfoDisplay
                }
            }

            15 -> {
                fragment.scoreListener.showTeamNameDialog(
                    activity = fragment.requireActivity(),
                    callback =
                        object : DialogCallback {
                            override fun onPositiveButtonClick(text: String) {
                                fragment.scoreControl.updateAwayTeam(text)
                                // Once an away name is accepted, the name label is disabled and
                                // the team code is shown.
                                binding.labelAwayTeamName.isEnabled = false
                                binding.labelAwayTeamCode.text =
                                    fragment.scoreControl.awayCodeDisplayString
                            }

                            override fun onNegativeButtonClick(text: String) {}
                        },
                )
            }

            16 -> {
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.incrementBallCount()
                    // Adding a ball is shown in the ball, batter, innings and pitcher views, so
                    // all four are redrawn.
                    binding.firstText.text = fragment.scoreControl.ballCountDisplayCount
                    binding.thirdText.text = fragment.scoreControl.batterInfoDisplay
                    binding.seventhText.text = fragment.scoreControl.inningsDisplayCount
                    binding.pitcherText.text = fragment.scoreControl.pitcherDisplayCount
                }
            }

            else -> {
                // This branch catches every action value not listed above.
                if (fragment.scoreControl.isScoreCardNotUpdated()) {
                    fragment.context?.showToastAsync("Enter Home and Away team names ", false)
                } else {
                    fragment.scoreControl.decrementBallCount()
                    // Removing a ball redraws the same views as adding one, except innings.
                    binding.firstText.text = fragment.scoreControl.ballCountDisplayCount
                    binding.thirdText.text = fragment.scoreControl.batterInfoDisplay
                    binding.pitcherText.text = fragment.scoreControl.pitcherDisplayCount
                }
            }
        }
    }
}
