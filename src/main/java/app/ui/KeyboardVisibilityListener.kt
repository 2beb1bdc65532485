package app.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import kotlin.jvm.internal.Ref

class KeyboardVisibilityListener(
    private val activity: Activity,
    private val keyboardOpenRef: Ref.BooleanRef,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass and writes the shared flag only when the keyboard state actually
     * changes.
     */
    override fun onGlobalLayout() {
        val contentView =
            activity.window.decorView.findViewById<View>(
                android.R.id.content
            )
        val r = Rect()
        contentView.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int =
            contentView.rootView.height

        // r.bottom is the position above soft keypad or
        // device button.
        // if keypad is shown, the r.bottom is smaller than
        // that before.
        val keypadHeight = screenHeight - r.bottom

        // A gap over 15% of root height counts as open. With a 2000 px root, the bottom must sit
        // above 1700. Smaller gaps, like button bars, count as closed.
        if (keypadHeight > screenHeight * 0.15) {
            // keyboard is opened
            if (!keyboardOpenRef.element) {
                keyboardOpenRef.element = true
            }
        } else {
            // keyboard is closed
            if (keyboardOpenRef.element) {
                keyboardOpenRef.element = false
            }
        }
    }
}
