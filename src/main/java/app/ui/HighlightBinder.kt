/*
 * Fills a guided list panel with an existing highlight so it can be edited. It hides both lists,
 * shows the edit panel and copies the reel name and visibility choice into the form. It also
 * records the highlight and a true flag in shared Ref holders for later steps.
 */
package app.ui

import android.app.Activity
import android.view.View
import app.binding.GuidedListBinding
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.Highlights
import kotlin.jvm.internal.Ref

class HighlightBinder(
    private val binding: GuidedListBinding,
    private val statsFlag: Ref.BooleanRef,
    @JvmField val owner: DialogHelper,
    private val selectedHighlight: Ref.ObjectRef<Highlights?>,
    @JvmField val activity: Activity,
    @JvmField val mode: Int
) {
    fun bind(input: Highlights) {
        statsFlag.element = true
        binding.secondList.visibility = View.GONE
        binding.firstList.visibility = View.GONE
        binding.panelLayout.visibility = View.VISIBLE
        binding.secondLabel.visibility = View.GONE
        // Tablets get a 0.77 split of the guideline, and other devices get 0.8.
        if (owner.context.resources.getBoolean(R.bool.isTablet)) {
            binding.splitGuideline.setGuidelinePercent(0.77f)
        } else {
            binding.splitGuideline.setGuidelinePercent(0.8f)
        }
        binding.searchField.setText(input.highlightReelName)
        // A visibilityType of 0 checks the first option; any other value checks the second.
        if (input.visibilityType == 0) {
            binding.optionOne.isChecked = true
        } else {
            binding.optionTwo.isChecked = true
        }
        selectedHighlight.element = input
    }
}
