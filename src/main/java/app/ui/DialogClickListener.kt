/*
 * The six untyped arguments are cast differently for each type, so a caller must pass them in the
 * order its type expects, or the click fails with a ClassCastException. The shared refs carry the
 * picked time back to the caller. Every successful path dismisses the dialog.
 */
package app.ui

import android.app.Dialog
import android.view.View
import app.ui4.TeamMembersAdapter
import app.binding.TextInputDialogBinding
import app.binding.DialogAddNewGameBinding
import app.download2.showToastAsync
import app.listeners.ActionCallback
import app.ui2.SelectTeamFragment
import app.ui2.CreateTeamFragment
import com.garlato.snipbackai.data.CurrentJerseyEdits
import com.garlato.snipbackai.data.Players
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.util.Calendar

// Type 0 edits a jersey number, types 1 and 2 apply a picked time.
class DialogClickListener(
    private val first: Any?,
    private val second: Any?,
    private val third: Serializable?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val dialog: Dialog,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val binding = first as TextInputDialogBinding
                val fragment = second as DialogHelper
                val jersey = third as Int?
                val adapter = fourth as TeamMembersAdapter
                val jerseyListener = fifth as CreateTeamFragment?
                val players = sixth as Players
                // Empty input is checked first. Validation stops at the first failing check and
                // leaves the dialog open.
                val inputVal = binding.inputField.text.length
                val context = fragment.context
                when {
                    inputVal == 0 -> showToastAsync(context, "enter jersey number", false)
                    // The check compares text, so "07" differs from jersey 7, and a null jersey
                    // becomes "null".
                    binding.inputField.text.toString() == jersey.toString() -> showToastAsync(
                        context, "jersey number is same", false,
                    )
                    // Duplicates are checked against the jersey numbers of the adapter passed in,
                    // not against the listener's adapter.
                    binding.inputField.text.toString() in adapter.jerseyNumbers.values -> showToastAsync(context, "jersey number already assigned", false)
                    else -> {
                        // Without a listener nothing is stored, but valid input still closes the
                        // dialog.
                        if (jerseyListener != null) {
                            val newJersey: String? = binding.inputField.text.toString()
                            val teamId = jerseyListener.team?.id ?: -1
                            // Non-numeric text gives a null jersey number. A player without an id
                            // uses 0, and a missing team id becomes "-1".
                            val edits = CurrentJerseyEdits(players.id ?: 0, (newJersey ?: "9999").toIntOrNull(), teamId.toString())
                            // Edits that ActionCallback(players, 2) accepts are removed first, so
                            // the new edit replaces any earlier matching one.
                            jerseyListener.jerseyEdits.removeAll { ActionCallback(players, 2)(it) as Boolean }
                            jerseyListener.jerseyEdits.add(edits)
                            jerseyListener.teamMembersAdapter?.let { membersAdapter ->
                                val index = membersAdapter.players.indexOf(players)
                                // A player absent from the adapter still has the edit recorded;
                                // only the row is not refreshed.
                                if (index != -1) {
                                    membersAdapter.jerseyNumbers[players.id ?: 0] = newJersey ?: "9999"
                                    membersAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                        dialog.dismiss()
                    }
                }
            }
            // Only the hour and minute change; the calendar's date, seconds and milliseconds are
            // kept.
            1 -> {
                val calendar = first as Calendar
                val newHour = second as Ref.IntRef
                val newMin = third as Ref.IntRef
                val timestamp = fourth as Ref.LongRef
                val binding = fifth as DialogAddNewGameBinding
                val scheduleDialog = sixth as CreateGameDialog
                calendar.set(Calendar.HOUR_OF_DAY, newHour.element)
                calendar.set(Calendar.MINUTE, newMin.element)
                Calendar.getInstance()
                // Milliseconds are divided by 1000 and truncated, so 90500 ms becomes 90 s.
                timestamp.element = calendar.timeInMillis / 1000
                binding.gameDateInput.setText(scheduleDialog.formatTimestamp(timestamp.element))
                dialog.dismiss()
            }
            else -> {
                // Same steps as type 1, but the time text is formatted by the team selection
                // screen.
                val calendar = first as Calendar
                val newHour = second as Ref.IntRef
                val newMin = third as Ref.IntRef
                val timestamp = fourth as Ref.LongRef
                val binding = fifth as DialogAddNewGameBinding
                val scheduleDialog = sixth as SelectTeamFragment
                calendar.set(Calendar.HOUR_OF_DAY, newHour.element)
                calendar.set(Calendar.MINUTE, newMin.element)
                Calendar.getInstance()
                timestamp.element = calendar.timeInMillis / 1000
                binding.gameDateInput.setText(scheduleDialog.formatTime(timestamp.element))
                dialog.dismiss()
            }
        }
    }
}
