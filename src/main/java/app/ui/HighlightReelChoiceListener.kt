package app.ui

import android.app.Dialog
import android.view.View
import app.callbacks.HighlightReelListener
import app.ui2.SnipDialogCallback
import app.listeners.SaveOptionsListener
import app.ui2.VideoPlayerFragment
import app.ui2.TabletVideoPlayerFragment

/**
 * Buttons of the create-highlight-reel dialog (DialogHelper.showCreateHighlightReelDialog): MODE_SAVE
 * (create) merges the player's bookmarks into a highlight reel, and any other mode (edit) clicks the
 * player's edit button, which opens its bookmark list for editing. Both paths then cancel the dialog.
 */
class HighlightReelChoiceListener(
    saveOptionsListener: HighlightReelListener,
    val saveReelDialog: Dialog,
    val mode: Int
) : View.OnClickListener {
    
    val saveOptionsListener: SaveOptionsListener = saveOptionsListener
    
    companion object {
        const val MODE_SAVE = 0
    }
    
    override fun onClick(view: View) {
        when (mode) {
            MODE_SAVE -> {
                // kind selects the fragment type: 0 means TabletVideoPlayerFragment, any other value
                // means VideoPlayerFragment. A mismatch throws ClassCastException.
                val responseCallback = saveOptionsListener as SnipDialogCallback
                val fragment = responseCallback.fragment
                when (responseCallback.kind) {
                    0 -> {
                        (fragment as TabletVideoPlayerFragment).bmControl.mergeBookmarks()
                    }
                    else -> {
                        (fragment as VideoPlayerFragment).bmControl.mergeBookmarks()
                    }
                }
                // The dialog is cancelled only after the merge call returns.
                saveReelDialog.cancel()
            }
            else -> {
                val responseCallback = saveOptionsListener as SnipDialogCallback
                val fragment = responseCallback.fragment
                when (responseCallback.kind) {
                    0 -> {
                        (fragment as TabletVideoPlayerFragment).bookmarkBinding!!.skillBar.performClick()
                    }
                    else -> {
                        (fragment as VideoPlayerFragment).binding!!.editBtn.performClick()
                    }
                }
                saveReelDialog.cancel()
            }
        }
    }
}
