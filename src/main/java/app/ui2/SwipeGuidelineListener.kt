/*
 * Moves a horizontal-split guideline between 0.2, 0.5 and 0.8 of the screen on flings, showing or
 * hiding the two RecyclerViews so that a side shows only while it has room.
 */
package app.ui2

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

class SwipeGuidelineListener(val owner: MultiViewFragment) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true claims the down event, which GestureDetector needs before it reports a fling.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(motionEvent: MotionEvent?, motionEvent2: MotionEvent, v: Float, v2: Float): Boolean {
        // A fling without a start event cannot be compared, so it is ignored.
        motionEvent ?: return false

        val params = (owner.binding!!.header as Guideline).layoutParams as ConstraintLayout.LayoutParams
        val currentPercent = params.guidePercent

        val binding = owner.binding!!
        val startX = motionEvent.x
        val endX = motionEvent2.x

        val contentView = binding.contentView
        val extraView = binding.extraView
        val header = binding.header

        // Each fling moves the guideline one step. From 0.8, left flings go to 0.5 and then 0.2,
        // which hides contentView; from 0.2, right flings go to 0.5 and then 0.8, which hides
        // extraView.
        if (startX > endX) {
            // Swiping left
            if (currentPercent > 0.5f) {
                (header as Guideline).setGuidelinePercent(0.5f)
                (extraView as RecyclerView).visibility = View.VISIBLE
            } else {
                (header as Guideline).setGuidelinePercent(0.2f)
                (extraView as RecyclerView).visibility = View.VISIBLE
                (contentView as RecyclerView).visibility = View.GONE
            }
        } else {
            // Swiping right
            if (currentPercent < 0.5f) {
                (header as Guideline).setGuidelinePercent(0.5f)
                (contentView as RecyclerView).visibility = View.VISIBLE
            } else {
                (header as Guideline).setGuidelinePercent(0.8f)
                (extraView as RecyclerView).visibility = View.GONE
                (contentView as RecyclerView).visibility = View.VISIBLE
            }
        }

        // Returns false even after moving the guideline, so the fling is reported as not handled.
        return false
    }
}
