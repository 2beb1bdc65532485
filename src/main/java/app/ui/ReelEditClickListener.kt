/*
 * Serves two buttons with one click listener, choosing its behaviour from the constructor that
 * built it. One behaviour confirms a reel name and then either creates a reel or edits the
 * selected one; the other resets the panel for adding a new reel. State is shared with the
 * creating code through Ref holders for the editing flag, the selected highlight, panel visibility
 * and guideline percent. Both branches end by saving rootBinding's panel visibility and guideline
 * percent into those holders.
 */
package app.ui

import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GuidedListBinding
import app.download2.showToastAsync
import app.listeners.TagListener
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.Highlights
import kotlin.jvm.internal.Ref

class ReelEditClickListener : View.OnClickListener
{
    // Set to 1 by the first constructor and 0 by the second; onClick treats 0 as confirm and
    // anything else as reset.
    private val mode: Int
    private val isEditing: Ref.BooleanRef
    private val selectedHighlightHolder: Ref.ObjectRef<Highlights?>
    private val binding: GuidedListBinding
    private val host: DialogHelper
    private val presenter: TagListener
    private val popup: PopupWindow
    private val visibleFlag: Ref.BooleanRef
    private val rootBinding: GuidedListBinding
    private val guidelineHolder: Ref.FloatRef

    // Both constructors take the same types, so only the argument order (isEditing first) picks
    // mode 1.
    constructor(
        isEditing: Ref.BooleanRef,
        selectedHighlightHolder: Ref.ObjectRef<Highlights?>,
        binding: GuidedListBinding,
        host: DialogHelper,
        presenter: TagListener,
        popup: PopupWindow,
        visibleFlag: Ref.BooleanRef,
        rootBinding: GuidedListBinding,
        guidelineHolder: Ref.FloatRef
    ) {
        this.mode = 1
        this.isEditing = isEditing
        this.selectedHighlightHolder = selectedHighlightHolder
        this.binding = binding
        this.host = host
        this.presenter = presenter
        this.popup = popup
        this.visibleFlag = visibleFlag
        this.rootBinding = rootBinding
        this.guidelineHolder = guidelineHolder
    }

    // Binding first in the argument order selects mode 0.
    constructor(
        binding: GuidedListBinding,
        host: DialogHelper,
        isEditing: Ref.BooleanRef,
        presenter: TagListener,
        popup: PopupWindow,
        selectedHighlightHolder: Ref.ObjectRef<Highlights?>,
        visibleFlag: Ref.BooleanRef,
        rootBinding: GuidedListBinding,
        guidelineHolder: Ref.FloatRef
    ) {
        this.mode = 0
        this.binding = binding
        this.host = host
        this.isEditing = isEditing
        this.presenter = presenter
        this.popup = popup
        this.selectedHighlightHolder = selectedHighlightHolder
        this.visibleFlag = visibleFlag
        this.rootBinding = rootBinding
        this.guidelineHolder = guidelineHolder
    }

    override fun onClick(view: View)
    {
        when (mode) {
            0 -> {
                // confirm: create a new reel or save the edited one
                val typedName = binding.searchField.text?.toString()?.trim().orEmpty()
                if (typedName.isEmpty()) {
                    showToastAsync(host.context, "Please enter reel name", false)
                } else {
                    // If not editing, a new reel is created through the presenter and the popup
                    // closes. If editing, the edit goes to restClient only when a highlight is
                    // selected, and a null id is sent as 0.
                    if (!isEditing.element) {
                        // The private option checked sends 0, otherwise 1.
                        val isPublic = !binding.optionOne.isChecked
                        presenter.createReel(typedName, if (isPublic) 1 else 0)
                        popup.dismiss()
                    } else {
                        val highlight = selectedHighlightHolder.element
                        if (highlight != null) {
                            val isPublic = !binding.optionOne.isChecked
                            host.restClient
                                .editHighlightReel(
                                    highlight.id ?: 0,
                                    typedName,
                                    if (isPublic) 1 else 0
                                )
                        }
                        // The preview image's own click handler runs after every edit attempt,
                        // even when no highlight was selected.
                        binding.previewImage.performClick()
                    }
                }
                // These steps also run after the empty-name toast, so every confirm click makes
                // the popup touchable outside and removes "minimized_h_reel_info".
                popup.isOutsideTouchable = true
                popup.update()
                val sp = host.prefs
                with(sp.edit(), { remove("minimized_h_reel_info"); apply() })
                visibleFlag.element = rootBinding.panelLayout.visibility == View.VISIBLE
                // The cast holds only while splitGuideline sits inside a ConstraintLayout.
                guidelineHolder.element =
                    (rootBinding.splitGuideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent
            }

            else -> {
                // add mode -> reset UI to default
                isEditing.element = false
                selectedHighlightHolder.element = null

                binding.secondLabel.visibility = View.GONE
                binding.secondList.visibility = View.VISIBLE
                binding.panelLayout.visibility = View.VISIBLE
                // The guideline goes to 0.77 on tablets and 0.8 on phones.
                if (host.context.resources.getBoolean(R.bool.isTablet)) {
                    binding.splitGuideline.setGuidelinePercent((0.77f))
                } else {
                    binding.splitGuideline.setGuidelinePercent(0.8f);
                }
                binding.searchField.setText("")
                presenter.setAddMode(true)
                // While adding, touches outside the popup are not taken, unlike after a confirm.
                popup.isOutsideTouchable = false
                popup.update()
                visibleFlag.element = rootBinding.panelLayout.visibility == View.VISIBLE
                guidelineHolder.element =
                    (rootBinding.splitGuideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent
            }
        }
    }
}
