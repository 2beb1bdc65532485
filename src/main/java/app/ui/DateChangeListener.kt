/*
 * Copies a picked DatePicker date into the shared year, month and day boxes. If the date lies in
 * the past, it shows a toast and keeps the old values instead.
 */
package app.ui

import android.widget.DatePicker
import app.download2.UiUtils
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DateChangeListener(
    private val calendar: Calendar,
    private val owner: DialogHelper,
    private val newYear: Ref.IntRef,
    private val newMonth: Ref.IntRef,
    private val newDay: Ref.IntRef,
) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // set keeps the calendar's time of day, so today's date counts as past once that time has
        // gone by.
        calendar.set(year, month, dayOfMonth)
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            UiUtils.showToast(
                owner.context, "Please select a future date", false
            )
        } else {
            newYear.element = year
            newMonth.element = month
            newDay.element = dayOfMonth
        }
    }
}
