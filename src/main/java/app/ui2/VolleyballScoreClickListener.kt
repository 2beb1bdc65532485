/*
 * Applies a volleyball score card click, chosen by mode, to the score control and mirrors the new
 * score into the bound text field, or opens a team name dialog.
 */
package app.ui2

import android.view.View
import app.binding.ScoreBinding
import app.download2.showToastAsync

/**
 * OnClickListener for the volleyball score card:
 * - 0: decrease away score
 * - 1, 2: team dialog (VolleyballTeamCodeSetter modes 0 and 1)
 * - 3: increase home score
 * - 4: decrease home score
 * - any other mode: increase away score
 */
class VolleyballScoreClickListener(
    private val mode: Int,
    private val binding: ScoreBinding,
    private val owner: GameSummaryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // While isScoreCardNotUpdated is true, the click only shows the toast asking for team
            // names and returns, leaving score and text unchanged.
            0 -> {
                // Decrease away score
                if (owner.getScoreControl().isScoreCardNotUpdated()) {
                    // With no context, as when the fragment is detached, the toast is skipped but
                    // the click still returns.
                    owner.context?.let {
                        showToastAsync(it, "Enter Home and Away team names ", false)
                    }
                    return
                }
                owner.getScoreControl().decreaseAwayScore()
                // The text is read back from the control after the change, so the field always
                // shows the control's value.
                binding.awayScore.setText(owner.getScoreControl().getAwayScoreDisplayCount())
            }
            1 -> {
                // Modes 1 and 2 differ only in the mode passed to VolleyballTeamCodeSetter.
                owner.lazyHelper.value.showTeamNameDialog(owner.requireActivity(), VolleyballTeamCodeSetter(0, binding, owner))
            }
            2 -> {
                owner.lazyHelper.value.showTeamNameDialog(owner.requireActivity(), VolleyballTeamCodeSetter(1, binding, owner))
            }
            3 -> {
                // Increase home score
                if (owner.getScoreControl().isScoreCardNotUpdated()) {
                    owner.context?.let {
                        showToastAsync(it, "Enter Home and Away team names ", false)
                    }
                    return
                }
                // Same guard and update order as mode 0, applied to the home score.
                owner.getScoreControl().increaseHomeScore()
                binding.homeScore.setText(owner.getScoreControl().getHomeScoreDisplayCount())
            }
            4 -> {
                // Decrease home score
                if (owner.getScoreControl().isScoreCardNotUpdated()) {
                    owner.context?.let {
                        showToastAsync(it, "Enter Home and Away team names ", false)
                    }
                    return
                }
                owner.getScoreControl().decreaseHomeScore()
                // The home field is rewritten from the control after the decrease.
                binding.homeScore.setText(owner.getScoreControl().getHomeScoreDisplayCount())
            }
            else -> {
                // Increase away score
                if (owner.getScoreControl().isScoreCardNotUpdated()) {
                    owner.context?.let {
                        showToastAsync(it, "Enter Home and Away team names ", false)
                    }
                    return
                }
                // The away field is rewritten from the control after the increase.
                owner.getScoreControl().increaseAwayScore()
                binding.awayScore.setText(owner.getScoreControl().getAwayScoreDisplayCount())
            }
        }
    }
}
