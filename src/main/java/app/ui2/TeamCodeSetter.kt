package app.ui2

import android.widget.Button
import app.binding.ListItemBinding3

class TeamCodeSetter(private val side: Int, private val binding: ListItemBinding3, private val owner: TennisScoreFragment) :
    (String) -> Unit {

    override operator fun invoke(value: String) {
        when (side) {
            // Side 0 updates the home team; any other value updates the away team. The button, the
            // name label and the score control get the same code.
            0 ->  {
                (this.binding.buttonHomeTeam as Button).setText(value as CharSequence?)
                this.binding.textViewHomeTeamName.setText(value as CharSequence?)
                owner.getScoreControl().setHomeTeamCode(value)
            }
            else ->  {
                this.binding.buttonAwayTeam.setText(value as CharSequence?)
                this.binding.textViewVisitorsTeamName.setText(value as CharSequence?)
                owner.getScoreControl().setAwayTeamCode(value)
            }
        }
    }

}
