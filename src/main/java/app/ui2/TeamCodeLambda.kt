/*
 * Applies a chosen team code to the score card. Kind 0 writes it to the third button and caption
 * and sets the home code. Any other kind writes the first button and title and sets the away code.
 */
package app.ui2

import app.binding.ButtonPanelBinding

class TeamCodeLambda(
    private val kind: Int,
    private val binding: ButtonPanelBinding,
    private val fragment: BasketballScoreCardFragment
) : Function1<String, Unit> {

    override fun invoke(name: String) {
        when (kind) {
            0 -> {
                binding.thirdButton.text = name
                binding.captionText.text = name
                fragment.getScoreControl().setHomeTeamCode(name)
            }
            else -> {
                binding.firstButton.text = name
                binding.titleText.text = name
                fragment.getScoreControl().setAwayTeamCode(name)
            }
        }
    }
}
