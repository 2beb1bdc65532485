/*
 * Shows the mm:ss held in the caller's Ref counters on btnPlayers, then adds one second.
 */
package app.ui2

import kotlin.jvm.internal.Ref

internal suspend fun BookmarkerFragment.TimerTickCoroutine(
    seconds: Ref.IntRef,
    minutes:Ref.IntRef,
    hours: Ref.IntRef) {
    if (seconds.element == 60) {
        binding!!.btnPlayers.text = String.format("%02d", minutes.element) + ":" + String.format(
            "%02d",
            seconds.element
        )
        // Carry: with 60 seconds and 2 minutes, this yields 3 minutes and 0 seconds, so 03:00 is
        // shown.
        minutes.element += seconds.element / 60
        seconds.element = (seconds.element % 60)
        hours.element = (minutes.element / 60)
    }
    binding!!.btnPlayers.text = String.format("%02d", minutes.element) + ":" + String.format(
        "%02d",
        seconds.element
    )
    seconds.element++
}
