/*
 * Routes touch events for two uses picked by kind. One is direction buttons that forward presses
 * and releases to DialogHelper.updateMountDevice. The other is a popup window that either locks
 * itself or closes on an outside touch. The untyped constructor arguments are cast per kind, so
 * callers must pass matching types or a ClassCastException follows.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import app.binding.GuidedListBinding
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref

// Kinds 0-3 report presses of the direction buttons; any other kind handles touches on a popup.
internal class PopupTouchListener(
    private val kind: Int,
    private val target: Any?,
    private val binding: Any?,
    private val activity: Activity,
    private val state: Any
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (kind) {
        0, 1, 2, 3 -> {
            // Kinds 0-3 need target and state to be string refs and binding to be a DialogHelper.
            // target gets the direction name before the event is checked.
            target as Ref.ObjectRef<String?>
            binding as DialogHelper
            state as Ref.ObjectRef<String?>
            target.element = when (kind) {
                0 -> "left"
                1 -> "right"
                2 -> "top"
                else -> "bottom"
            }
            // ACTION_UP (1) sends mode 2 and ACTION_DOWN (0) sends mode 1. Other actions, such as
            // moves, are consumed with no call, and state.element must be non-null or !! throws.
            if (event?.action == 1) {
                binding.updateMountDevice(2, activity, target.element!!, state.element!!)
            }
            if (event?.action == 0) {
                binding.updateMountDevice(1, activity, target.element!!, state.element!!)
            }
            true
        }
        else -> {
            target as PopupWindow
            state as Ref.BooleanRef
            binding as GuidedListBinding
            val rect = Rect()
            target.contentView.getDrawingRect(rect)
            // While the flag in state is set, the keyboard is hidden and the popup stops taking
            // focus and outside touches. The touch is consumed in this case.
            if (state.element) {
                Utils.hideCurrentKeyboard(activity)
                target.setOutsideTouchable(false)
                target.setFocusable(false)
                target.update()
                true
            } else if (!rect.contains(event!!.x.toInt(), event.y.toInt()) && binding.panelLayout.getVisibility() != View.VISIBLE) {
                // Touch outside the content while the panel is hidden closes the popup
                target.dismiss()
                true
            } else {
                // Returning false lets the touch reach the popup's own content.
                false
            }
        }
    }
}
