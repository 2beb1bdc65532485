/*
 * Resets the reel view when clicked. It clears the selection flag and the selected item held in
 * shared Ref objects, and turns off adapter selection. It shows the second list, hides the main
 * panel, clears the search text and moves the split guideline. It then lets outside touches
 * dismiss the popup, removes a stored preference, and copies the popup panel's visibility and
 * guideline percent back into Refs shared with whoever built this listener.
 */
package app.ui

import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GuidedListBinding
import app.listeners.TagListener
import com.garlato.snipbackai.data.Highlights
import kotlin.jvm.internal.Ref

class ReelPopupDismissListener(
    private val dismissedFlag: Ref.BooleanRef,
    private val selectedItemRef: Ref.ObjectRef<Highlights?>,
    private val reelAdapter: TagListener,
    private val mainBinding: GuidedListBinding,
    private val reelItems: ArrayList<*>,
    private val popupWindow: PopupWindow,
    private val prefsHolder: DialogHelper,
    private val visibleFlag: Ref.BooleanRef,
    private val popupBinding: GuidedListBinding,
    private val guidePercentRef: Ref.FloatRef
) : View.OnClickListener {

    override fun onClick(view: View) {
        dismissedFlag.element = false
        selectedItemRef.element = null
        reelAdapter.setSelectionEnabled(false)

        mainBinding.secondList.setVisibility(View.VISIBLE)
        mainBinding.panelLayout.setVisibility(View.GONE)
        mainBinding.searchField.setText("")

        val splitGuide = mainBinding.splitGuideline
        // With reel items the first list is shown and the split sits at 55% of the parent; with
        // none the split moves to 90% and the first list's visibility is left as it was.
        if (reelItems.isNotEmpty()) {
            mainBinding.firstLabel.setVisibility(View.VISIBLE)
            mainBinding.firstList.setVisibility(View.VISIBLE)
            splitGuide.setGuidelinePercent(0.55f)
        } else {
            splitGuide.setGuidelinePercent(0.90f)
        }

        popupWindow.setOutsideTouchable(true)
        // update() is needed for the outside-touch change to apply to a popup that is already
        // showing.
        popupWindow.update()

        val prefs = prefsHolder.prefs.edit()
        // Putting null into a SharedPreferences editor removes the key.
        prefs.putString("minimized_h_reel_info", null as String?)
        prefs.apply()

        visibleFlag.element = popupBinding.panelLayout.getVisibility() == View.VISIBLE

        val params = popupBinding.splitGuideline
            .getLayoutParams() as ConstraintLayout.LayoutParams
        guidePercentRef.element = params.guidePercent
    }
}
