/*
 * Advances a minutes:seconds counter by one tick per call and writes it as text into the fragment
 * binding's playbackCtrlHolder, cast to TextView. The counters are Ref holders shared with the
 * caller, so each call continues from the values the last one left. At 60 seconds the text is
 * first written as, for example, 04:60, then the minute is carried and 05:00 is written in the
 * same call.
 */
package app.ui2

import android.widget.TextView
import kotlin.jvm.internal.Ref

class ElapsedTimeUpdater(
    private val seconds: Ref.IntRef,
    private val fragment: CustomTagSelectionFragment,
    private val minutes: Ref.IntRef,
    private val hours: Ref.IntRef) {

    fun update() {
        if (this.seconds.element == 60) {
            val textView: TextView = this.fragment.binding!!.playbackCtrlHolder as TextView
            val sb: StringBuilder = StringBuilder(String.format("%02d", this.minutes.element))
            sb.append(":")
            sb.append(String.format("%02d", this.seconds.element))
            textView.setText(sb.toString())
            // carry the full minute over from the seconds counter
            this.minutes.element += this.seconds.element / 60
            this.seconds.element %= 60
            // Hours is only derived and never displayed, and minutes is not reduced modulo 60, so
            // 75 total minutes shows as 75:ss.
            this.hours.element = this.minutes.element / 60
        }
        val textView2: TextView = this.fragment.binding!!.playbackCtrlHolder as TextView
        val sb2: StringBuilder = StringBuilder(String.format("%02d", this.minutes.element))
        sb2.append(":")
        sb2.append(String.format("%02d", this.seconds.element))
        textView2.setText(sb2.toString())
        // The increment comes after the text is set, so the display always shows the value from
        // before this tick.
        this.seconds.element += 1
    }
}
