package app.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.download2.OnTapCallback

/**
 * The red swipe button of a session row in the game's session dialog (HighlightAdapter, shown to
 * elevated organization roles): asks to confirm, then deletes that session (DeleteSessionAction).
 */
class SessionDeleteTapCallback(
    private val dialogHelper: DialogHelper,
    private val activity: Activity,
    private val holder: RecyclerView.ViewHolder
) : OnTapCallback {
    override fun onTapped(position: Int) {
        dialogHelper.showDeleteConfirmDialog(
            activity,
            "Session " + holder.itemId,
            DeleteSessionAction(holder, dialogHelper, activity)
        )
    }
}
