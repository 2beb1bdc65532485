/*
 * Click handler for a date/time dialog's confirm button. It turns the parts held in the shared Ref
 * holders into a time in seconds and writes that back into timestamp. It then checks the value and
 * passes it to selectionAction. The dialog is dismissed only after that call runs.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.download2.showToastAsync
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DateTimeClickListener(
    private val calendar: Calendar,
    private val newYear: Ref.IntRef,
    private val newMonth: Ref.IntRef,
    private val newDay: Ref.IntRef,
    private val newHour: Ref.IntRef,
    private val newMinute: Ref.IntRef,
    private val timestamp: Ref.LongRef,
    private val gameStartMillis: Long,
    private val allowPastEnd: Boolean,
    private val owner: DialogHelper,
    private val selectionAction: (Long) -> Unit,
    private val alertDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val y = newYear.element
        val m = newMonth.element
        val d = newDay.element
        val h = newHour.element
        val min = newMinute.element
        // The shared calendar instance is changed in place, and Calendar.MONTH is zero-based.
        // Seconds and milliseconds are zeroed so the result is always a whole minute.
        val calendar = calendar.apply {
            set(Calendar.YEAR, y)
            set(Calendar.MONTH, m)
            set(Calendar.DAY_OF_MONTH, d)
            set(Calendar.HOUR_OF_DAY, h)
            set(Calendar.MINUTE, min)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Selected time in seconds
        timestamp.element = calendar.timeInMillis / 1000
        // The seconds value is compared directly with gameStartMillis; allowPastEnd skips that
        // comparison entirely.
        if ((timestamp.element > gameStartMillis) || allowPastEnd) {
            val safeCurrentMillis = System.currentTimeMillis() / 1000
            // Example: picking 10:00 while the clock reads 10:05 gives a value below now, so only
            // a toast shows and the dialog stays open.
            if (timestamp.element < safeCurrentMillis) {
                owner.context.showToastAsync("Please select a future time", false)
            } else {
                selectionAction.invoke(timestamp.element)
                alertDialog.dismiss()
            }
        } else {
            owner.context.showToastAsync("Game End time after game Start time", false)
        }
    }
}
