package app.ui2

import android.view.View
import android.widget.AdapterView
import app.adapter.CategoryAdapter
import app.binding.DialogAddNewGameBinding
import app.ui.DialogHelper
import kotlin.jvm.internal.Ref

/**
 * Record-duration dropdown of the dashboard's create/edit game dialog; the dashboard twin of
 * [DurationSpinnerListener]. The custom entry opens the duration picker, whose result comes back
 * through CustomDurationResultListener kind 1.
 */
internal class ScheduleSelectionListener(
    private val fragment: GamesDashboardFragment,
    private val durationHolder: Ref.LongRef,
    private val binding: DialogAddNewGameBinding,
    private val durations: ArrayList<String>,
    private val adapterRef: Ref.ObjectRef<CategoryAdapter?>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            0 -> fragment.lastClickTime = 0L
            1 -> fragment.lastClickTime = 60L * 60L
            2 -> fragment.lastClickTime = 60L * 90L
            3 -> fragment.lastClickTime = 60L * 120L
            4 -> fragment.lastClickTime = 60L * 150L
            // The custom entry reuses a picked custom duration, else opens the picker.
            5 -> if (durationHolder.element > 0) fragment.lastClickTime = durationHolder.element else showDurationPicker()
            else -> showDurationPicker()
        }
        // Start-now is enabled only for a positive duration.
        binding.startNowToggle.isEnabled = fragment.lastClickTime > 0
        binding.startNowToggle.alpha = if (fragment.lastClickTime > 0) 1.0f else 0.5f
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    private fun showDurationPicker() {
        DialogHelper(fragment.requireContext()).showScheduleDurationDialog(
            fragment.requireActivity(),
            durations[durations.size - 2].substringBefore("Mins").trim().toLongOrNull() ?: -1L,
            CustomDurationResultListener(durationHolder, durations, adapterRef, fragment, binding, 1)
        )
    }
}
