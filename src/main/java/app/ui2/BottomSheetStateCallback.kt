package app.ui2

import android.view.View
import app.download2.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * State callback of VideoPlayerFragment's whiteboard bottom sheet (kind 2): a sheet dragged shut
 * does what the sheet's toggle does when it collapses it, putting the keyboard away.
 */
class BottomSheetStateCallback(private val fragment: VideoPlayerFragment, private val kind: Int) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.activity?.let { hideKeyboard(it) }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
