/*
 * Re-enables the recorder's zoom seek bar, waits a second, then animates the bar toward any zoom
 * value queued while it was locked. It must be called from a coroutine, and because it changes
 * views and starts an animator, it belongs on the main thread.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.util.Log
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

suspend fun reEnableUserZoom(fragment: RecorderFragment) {
    fragment.seekBar.isEnabled = true
    delay(1000)
    Log.d(
        fragment.logTag,
        "reEnableUserZoom: " + "performPendingZoom = " + fragment.pendingZoom + ", seekBar.progress = " + fragment.seekBar
            .progress
    )
    fragment.autoRecordPending = false
    // Ending a running animator jumps it to its final value and runs its end listeners before the
    // pending value below is read.
    if (fragment.blinkAnimator != null && fragment.blinkAnimator!!.isRunning) {
        Log.d(
            fragment.logTag,
            "reEnableUserZoom: " + "zoom animation is running"
        )
        fragment.blinkAnimator?.end()
    }

    // -1 marks "no pending zoom". For example, with progress 20 and pendingZoom 47.6, the bar
    // animates from 20 to 48 over 3.5 s; an equal value skips the animation.
    if (fragment.pendingZoom != -1f && fragment.pendingZoom != fragment.seekBar.progress.toFloat()) {
        Log.d(
            fragment.logTag,
            "reEnableUserZoom: " + "performPendingZoom = " + fragment.pendingZoom + ", seekBar.progress = " + fragment.seekBar
                .progress
        )
        fragment.blinkAnimator = ValueAnimator.ofInt(
            fragment.seekBar.progress, fragment.pendingZoom.roundToInt()
        )
        fragment.blinkAnimator?.addUpdateListener(ProgressAnimationListener(fragment, 0))
        fragment.blinkAnimator?.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    fragment.touchSeekBarLock = false
                    fragment.pendingZoom = -1f
                }
            })

        fragment.blinkAnimator?.setDuration(3500)
        // With no static camera control, the animator is built but never started, so the lock and
        // pendingZoom keep their values.
        if (RecorderFragment.cameraControl != null) {
            fragment.blinkAnimator?.start()
        }
    }
}
