/*
 * Handles touches on one organization row so that a left swipe opens a delete button. ACTION_DOWN
 * stores the touch x in the shared holder and closes any other open row by clearing the adapter's
 * selectedPosition and rebinding. ACTION_UP compares the new x with the stored one. A long enough
 * leftward move on rows from position 2 onward slides the delete button in and records the row as
 * selected. Any other release hides the button and passes the position to the listener.
 */
package app.adapter

import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import app.listeners.OrganizationPositionListener
import kotlin.jvm.internal.Ref

class TouchSwipeListener(
    val adapter: OrganizationAdapter,
    val position: Int,
    val startPt: Ref.IntRef,
    val deleteButton: TextView,
    val contentView: TextView,
    view: View
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        var flag = false

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {

                if (adapter.selectedPosition != position && adapter.selectedPosition != -1) {
                    adapter.selectedPosition = -1
                    // The rebind runs bindView for every row, which hides each delete button, so
                    // at most one row stays open.
                    adapter.notifyDataSetChanged()
                }

                startPt.element = event.x.toInt()
                // Returning true on ACTION_DOWN keeps later events, including ACTION_UP, coming to
                // this listener.
                flag = true
            }

            MotionEvent.ACTION_UP -> {

                // For example, a press at x=400 released at x=200 gives -200, which opens the
                // button; released at x=300 it gives -100 and is treated as a tap.
                val x_diff = event.x - startPt.element

                // A far enough swipe to the left reveals the delete button, except on the first two rows
                if (x_diff < -150f && (position < 0 || position >= 2)) {
                    deleteButton.visibility = View.VISIBLE

                    // The button starts one full parent width to the right and slides into place
                    // over 200 ms; fillAfter holds it at the end position.
                    val laftAnimation1: TranslateAnimation = TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
                    )

                    laftAnimation1.duration = 200
                    laftAnimation1.interpolator = LinearInterpolator()
                    laftAnimation1.fillAfter = true
                    deleteButton.startAnimation(laftAnimation1)

                    // The text slides left by a fifth of the parent width and stays there, making
                    // room for the button.
                    val laftAnimation2: TranslateAnimation = TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.2f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
                    )
                    laftAnimation2.duration = 200
                    laftAnimation2.interpolator = LinearInterpolator()
                    laftAnimation2.fillAfter = true
                    contentView.startAnimation(laftAnimation2)
                    adapter.selectedPosition = position

                } else {
                    // Clearing the stored x means a stale value is not reused by the next release.
                    startPt.element = 0

                    deleteButton.visibility = View.GONE
                    (adapter.listener as? OrganizationPositionListener)?.onSelectionChanged(position)
                }

                flag = false
            }
        }

        return flag
    }

}
