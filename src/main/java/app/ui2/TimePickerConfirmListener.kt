/*
 * Confirms a picked time. It writes the hour and minute from shared holders into the given
 * Calendar, zeroes seconds and milliseconds, stores the result in the shared timestamp as Unix
 * seconds, shows it formatted in gameDateInput and dismisses the dialog. Both kind branches run
 * identical steps.
 */
package app.ui2

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.DialogAddNewGameBinding
import com.garlato.snipbackai.utils.Utils
import java.util.Calendar
import kotlin.jvm.internal.Ref

class TimePickerConfirmListener(
    private val calendar: Calendar,
    private val newHour: Ref.IntRef,
    private val newMin: Ref.IntRef,
    private val timestamp: Ref.LongRef,
    private val binding: DialogAddNewGameBinding,
    private val alertDialog: AlertDialog,
    private val kind: Int ): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. The
                // date part already in the calendar is kept.
                calendar.set(11, newHour.element)
                calendar.set(12, newMin.element)
                // Zeroing seconds and milliseconds makes the timestamp fall exactly on the picked
                // minute.
                calendar.set(13, 0)
                calendar.set(14, 0)
                // Milliseconds become whole seconds by integer division, for example 90500 ms
                // gives 90.
                timestamp.element = (calendar.getTimeInMillis() / 1000)
                binding.gameDateInput.setText(Utils.formatDateParts(timestamp.element))
                alertDialog.dismiss()
            }

            else -> {
                calendar.set(11, newHour.element)
                calendar.set(12, newMin.element)
                calendar.set(13, 0)
                calendar.set(14, 0)
                timestamp.element = (calendar.getTimeInMillis() / 1000)
                binding.gameDateInput.setText(Utils.formatDateParts(timestamp.element))
                alertDialog.dismiss()
            }
        }
    }
}
