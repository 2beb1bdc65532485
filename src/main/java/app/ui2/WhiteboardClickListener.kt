/*
 * Handles taps on the whiteboard tools of a video player screen. The action code picks the
 * behaviour: 0 undo, 1 redo, 2 to 4 pen width, anything else the colour picker. Undo and redo move
 * strokes between the draw view's two stacks and then refresh the buttons. The width actions show
 * exactly one size indicator.
 */
package app.ui2

import android.view.View
import android.widget.ImageView
import app.download2.updateUndoRedoButtons
import app.binding.TagItemBinding
import app.ui.DialogHelper
import app.ui.UiUpdateCallback
import kotlin.math.roundToInt
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity

class WhiteboardClickListener(
    private val f: VideoPlayerFragment,
    private val binding: TagItemBinding,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Undo pops the newest stroke onto undoneStrokes. Strokes [a, b] become [a] with
            // undone [b]. An empty stack changes nothing, but the buttons are still refreshed.
            0 -> {
                val whiteboardView = f.binding!!.drawView
                val strokes = whiteboardView.strokes
                if (strokes.size > 0) {
                    whiteboardView.undoneStrokes.add(strokes.removeAt(strokes.size - 1))
                    whiteboardView.invalidate()
                }
                val editText = f.binding!!.drawView
                updateUndoRedoButtons(binding, editText)
            }
            // Redo is the mirror of undo, moving the newest undone stroke back. This restores [a,
            // b] from the example above.
            1 -> {
                val whiteboardView2 = f.binding!!.drawView
                val undoneStrokes = whiteboardView2.undoneStrokes
                if (undoneStrokes.size > 0) {
                    whiteboardView2.strokes.add(undoneStrokes.removeAt(undoneStrokes.size - 1))
                    whiteboardView2.invalidate()
                }
                val editText2 = f.binding!!.drawView
                updateUndoRedoButtons(binding, editText2)
            }
            // The width comes from a dimension resource in pixels, rounded to the nearest whole
            // pixel; only the small indicator stays visible.
            2 -> {
                val whiteboardView3 = f.binding!!.drawView
                whiteboardView3.setLineWidth((f.resources.getDimension(R.dimen.whiteboard_pen_small)).roundToInt())
                binding.smallPenIndicator.visibility = View.VISIBLE
                binding.mediumPenIndicator.visibility = View.GONE
                binding.largePenIndicator.visibility = View.GONE
            }
            3 -> {
                val whiteboardView4 = f.binding!!.drawView
                whiteboardView4.setLineWidth((f.resources.getDimension(R.dimen.whiteboard_pen_medium)).roundToInt())
                binding.smallPenIndicator.visibility = View.GONE
                binding.mediumPenIndicator.visibility = View.VISIBLE
                binding.largePenIndicator.visibility = View.GONE
            }
            4 -> {
                val whiteboardView5 = f.binding!!.drawView
                whiteboardView5.setLineWidth((f.resources.getDimension(R.dimen.whiteboard_pen_large)).roundToInt())
                binding.smallPenIndicator.visibility = View.GONE
                binding.mediumPenIndicator.visibility = View.GONE
                binding.largePenIndicator.visibility = View.VISIBLE
            }
            else -> {
                // The picker opens only when a stats renderer exists, and the fragment's context
                // must be an AppMainActivity for the cast to succeed.
                if (f.getStatsRenderer() != null) {
                    val context = f.context
                    DialogHelper.showColorPicker(
                        context as AppMainActivity,
                        binding.colorButton as ImageView,
                        null,
                        UiUpdateCallback(f, 6)
                    )
                }
            }
        }
    }
}
