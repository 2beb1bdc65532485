/*
 * Handles taps on the live player. A tap normally shows the player controller, but while the
 * shared BooleanRef is true it toggles the sessions list between visible and gone instead. Every
 * single tap sets the flag and posts a main-thread reset after 300 ms.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt
import kotlin.jvm.internal.Ref

/**
 * GestureDetector.OnGestureListener implementation for session navigation gestures.
 */
class SessionGestureListener(
    private val scrollState: Ref.BooleanRef,
    private val owner: LiveVideoPlayerFragment
) : GestureDetector.OnGestureListener {

    override fun onDown(e: MotionEvent): Boolean {
        e.x.roundToInt()
        e.y.roundToInt()
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (scrollState.element) {
            if (owner.sessionsList.visibility == View.VISIBLE) {
                owner.sessionsList.visibility = View.GONE
            } else {
                owner.sessionsList.visibility = View.VISIBLE
            }
        } else {
            owner.playerView.showController()
        }

        // Example: a tap at 0 ms shows the controller, and a second tap at 200 ms finds the flag
        // still set and toggles the sessions list.
        scrollState.element = true
        Handler(Looper.getMainLooper()).postDelayed(
            { scrollState.element = false },
            300
        )
        return false
    }
}
