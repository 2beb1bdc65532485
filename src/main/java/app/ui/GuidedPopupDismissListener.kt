/*
 * When the popup is dismissed, clicks the action button unless the ref was set, then clears the
 * ref so the next dismissal clicks again.
 */
package app.ui

import android.widget.PopupWindow

import app.binding.GuidedListBinding

import kotlin.jvm.internal.Ref

class GuidedPopupDismissListener(
    private val dismissedRef: Ref.BooleanRef,
    private val holder: GuidedListBinding
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        if (!dismissedRef.element) {
            holder.actionButton.performClick()
        }
        dismissedRef.element = false
    }
}
