/*
 * Advances a zero-padded minutes:seconds text by one tick per run, with the three IntRefs carrying
 * the count between calls.
 */
package app.ui

import android.widget.TextView

import kotlin.jvm.internal.Ref

class CountdownTextUpdater(
    private val secondsRef: Ref.IntRef,
    private val owner: TagSelectionDialog,
    private val minutesRef: Ref.IntRef,
    private val hoursRef: Ref.IntRef
) {
    fun run() {
        // The carry happens only at exactly 60. For example, seconds 60 and minutes 4 become
        // minutes 5, seconds 0 and hours 0, and the text then shows 05:00.
        if (secondsRef.element == 60) {
            (owner.binding.playbackCtrlHolder as TextView).text =
                String.format("%02d", minutesRef.element) + ":" + String.format(
                    "%02d", secondsRef.element
                )
            minutesRef.element += secondsRef.element / 60
            secondsRef.element = secondsRef.element % 60
            hoursRef.element = minutesRef.element / 60
        }

        (owner.binding.playbackCtrlHolder as TextView).text =
            String.format("%02d", minutesRef.element) + ":" + String.format(
                "%02d", secondsRef.element
            )

        secondsRef.element += 1
    }

}
