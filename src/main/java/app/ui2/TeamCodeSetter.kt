/*
 * Applies a picked team code to one side of a tennis score card: side 0 writes it to the home
 * button, the home name and the score control's home code, and any other side does the same for
 * away.
 */
package app.ui2

import android.widget.Button
import app.binding.TennisScoreCardBinding

class TeamCodeSetter(private val side: Int, private val binding: TennisScoreCardBinding, private val owner: TennisScoreFragment) :
    (String) -> Unit {

    override operator fun invoke(value: String) {
        when (side) {
            0 ->  {
                (this.binding.btnHome as Button).setText(value as CharSequence?)
                this.binding.homeName.setText(value as CharSequence?)
                owner.getScoreControl().setHomeTeamCode(value)
            }
            else ->  {
                this.binding.btnAway.setText(value as CharSequence?)
                this.binding.awayName.setText(value as CharSequence?)
                owner.getScoreControl().setAwayTeamCode(value)
            }
        }
    }

}
