package app.ui3

import android.widget.DatePicker
import java.util.Calendar

/**
 * Date part of the date and time dialogs of ActionClickListener2 (branches 5 to 8): each date
 * change is written into the shared calendar. The kind names the host dialog only.
 */
class CalendarDateListener(
    private val calendar: Calendar,
    private val kind: Int
) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(year, month, dayOfMonth)
    }
}
