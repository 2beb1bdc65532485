package app.ui

import android.app.Dialog
import android.view.View
import app.ui2.FragmentResponseCallback
import app.listeners.SaveOptionsListener
import app.ui2.VideoPlayerFragment
import app.ui2.VideoPlayerFragment3

/**
 * MODE_SAVE merges bookmarks, and any other mode clicks a button on the fragment. Both paths then
 * cancel the dialog.
 */
class DialogButtonClickListener2(
    saveOptionsListener: FragmentResponseCallback,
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
                // kind selects the fragment type: 0 means VideoPlayerFragment3, any other value
                // means VideoPlayerFragment. A mismatch throws ClassCastException.
                val responseCallback = saveOptionsListener as FragmentResponseCallback
                val fragment = responseCallback.fragment
                when (responseCallback.kind) {
                    0 -> {
                        (fragment as VideoPlayerFragment3).bmControl.mergeBookmarks()
                    }
                    else -> {
                        (fragment as VideoPlayerFragment).bmControl.mergeBookmarks()
                    }
                }
                // The dialog is cancelled only after the merge call returns.
                saveReelDialog.cancel()
            }
            else -> {
                val responseCallback = saveOptionsListener as FragmentResponseCallback
                val fragment = responseCallback.fragment
                when (responseCallback.kind) {
                    0 -> {
                        (fragment as VideoPlayerFragment3).bookmarkBinding.skillBar.performClick()
                    }
                    else -> {
                        (fragment as VideoPlayerFragment).binding.speedButton.performClick()
                    }
                }
                saveReelDialog.cancel()
            }
        }
    }
}
