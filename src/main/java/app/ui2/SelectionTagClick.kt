/*
 * Performs one whiteboard toolbar action per listener instance, chosen by the action code given at
 * construction. Undo and redo move the last stroke between the draw view's strokes and
 * undoneStrokes lists, which behave as two stacks, and then refresh the toolbar buttons. The pen
 * sizes set the draw view's line width from a dimension resource and show only the matching
 * indicator icon. Any other code opens a color picker that reports back to the fragment through a
 * UiUpdateCallback.
 */
package app.ui2

import android.view.View
import app.binding.TagItemBinding
import app.download2.updateUndoRedoButtons
import app.ui.DialogHelper
import app.ui.UiUpdateCallback
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import kotlin.math.roundToInt

/**
 * Single click listener class handling all whiteboard toolbar actions.
 *
 * [action] constants:
 *   0 = undo, 1 = redo, 2 = pen small, 3 = pen medium, 4 = pen large, any other = color picker
 */
class SelectionTagClick(
    private val outerContext: VideoPlayerFragment,
    private val binding: TagItemBinding,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> { // undo
                val dv = outerContext.binding!!.drawView
                // An undo on an empty list changes nothing in the drawing, but the buttons are
                // still refreshed.
                if (dv.strokes.isNotEmpty()) {
                    // Taking the last stroke and pushing it onto undoneStrokes keeps their order,
                    // so redo restores exactly what undo last removed; invalidate redraws the
                    // view.
                    dv.undoneStrokes.add(dv.strokes.removeAt(dv.strokes.size - 1))
                    dv.invalidate()
                }
                updateUndoRedoButtons(binding, outerContext.binding!!.drawView)
            }
            1 -> { // redo
                val dv = outerContext.binding!!.drawView
                if (dv.undoneStrokes.isNotEmpty()) {
                    dv.strokes.add(dv.undoneStrokes.removeAt(dv.undoneStrokes.size - 1))
                    dv.invalidate()
                }
                updateUndoRedoButtons(binding, outerContext.binding!!.drawView)
            }
            2 -> { // pen small
                // getDimension returns pixels as a float, rounded here to a whole pixel width.
                outerContext.binding!!.drawView.setLineWidth(outerContext.resources.getDimension(R.dimen.whiteboard_pen_small).roundToInt())
                binding.penSmallIcon.visibility = View.VISIBLE
                binding.penMediumIcon.visibility = View.GONE
                binding.penLargeIcon.visibility = View.GONE
            }
            3 -> { // pen medium
                outerContext.binding!!.drawView.setLineWidth(outerContext.resources.getDimension(R.dimen.whiteboard_pen_medium).roundToInt())
                binding.penSmallIcon.visibility = View.GONE
                binding.penMediumIcon.visibility = View.VISIBLE
                binding.penLargeIcon.visibility = View.GONE
            }
            4 -> { // pen large
                outerContext.binding!!.drawView.setLineWidth(outerContext.resources.getDimension(R.dimen.whiteboard_pen_large).roundToInt())
                binding.penSmallIcon.visibility = View.GONE
                binding.penMediumIcon.visibility = View.GONE
                binding.penLargeIcon.visibility = View.VISIBLE
            }
            else -> { // color picker
                // The picker opens only when the fragment has a stats renderer; otherwise the
                // click does nothing. The fragment's context is cast to AppMainActivity, so it
                // must be hosted by that activity.
                if (outerContext.getStatsRenderer() != null) {
                    DialogHelper.showColorPicker(
                        outerContext.context as AppMainActivity,
                        binding.colorPickerIcon,
                        null,
                        UiUpdateCallback(outerContext, 7)
                    )
                }
            }
        }
    }
}
