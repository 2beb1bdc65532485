package app.ui

import android.app.Dialog
import android.view.View
import app.callbacks.HighlightReelListener

/**
 * Buttons of the create-highlight-reel dialog (DialogHelper.showCreateHighlightReelDialog): kind 0
 * creates a new reel from the selected items, any other kind adds them to a reel being edited. The
 * dialog closes first.
 */
class HighlightReelChoiceListener(
    private val listener: HighlightReelListener,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (kind == 0) listener.onCreateReel() else listener.onEditReel()
    }
}
