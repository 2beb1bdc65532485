/*
 * Copies the hour and minute chosen in a TimePicker into two shared IntRefs, so the code holding
 * them can read the time later. Every branch of the when stores the same two values, so the
 * outcome is the same for any value.
 */
package app.ui

import android.widget.TimePicker
import app.ui2.FacilityGamesFragment
import app.ui2.GamesDashboardFragment
import app.ui2.SelectTeamFragment
import kotlin.jvm.internal.Ref

class TimeSettingListener(
    private val hourRef: Ref.IntRef,
    private val minuteRef: Ref.IntRef,
    private val value: Int
): TimePicker.OnTimeChangedListener {

     override fun onTimeChanged(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        when (value) {
            0 -> {
                // hourOfDay is in 24-hour form, from 0 to 23, so 2:30 PM stores 14 and 30.
                hourRef.element = hourOfDay
                minuteRef.element = minute
            }
            1 -> {
                val companion = CreateGameDialog.Companion
                hourRef.element = hourOfDay
                minuteRef.element = minute
            }
            2 -> {
                val companion = FacilityGamesFragment.Companion
                hourRef.element = hourOfDay
                minuteRef.element = minute
            }
            3 -> {
                val isActive = SelectTeamFragment.isEnabled
                hourRef.element = hourOfDay
                minuteRef.element = minute
            }
            else -> {
                val companion = GamesDashboardFragment.Companion
                hourRef.element = hourOfDay
                minuteRef.element = minute
            }
        }
    }
}
