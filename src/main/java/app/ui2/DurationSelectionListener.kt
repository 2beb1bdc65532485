package app.ui2

import android.view.View
import android.widget.AdapterView
import app.adapter.CategoryAdapter
import app.binding.RadioSettingsBinding
import app.ui.DialogHelper
import kotlin.jvm.internal.Ref

/**
 * Facility-camera duration dropdown of the team defaults dialog; the CreateTeamFragment twin of
 * [ScheduleSelectionListener]. The custom entry opens the duration picker, whose result comes back
 * through CustomDurationResultListener kind 0.
 */
internal class DurationSelectionListener(
    private val fragment: CreateTeamFragment,
    private val customDuration: Ref.LongRef,
    private val durations: MutableList<String>,
    private val adapterRef: Ref.ObjectRef<CategoryAdapter>,
    private val binding: RadioSettingsBinding
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            0 -> fragment.facilityCamDuration = 0L
            1 -> fragment.facilityCamDuration = 60L * 60L
            2 -> fragment.facilityCamDuration = 60L * 90L
            3 -> fragment.facilityCamDuration = 60L * 120L
            4 -> fragment.facilityCamDuration = 60L * 150L
            // The custom entry reuses a picked custom duration, else opens the picker.
            5 -> if (customDuration.element > 0) fragment.facilityCamDuration = customDuration.element else showDurationPicker()
            else -> showDurationPicker()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    @Suppress("UNCHECKED_CAST")
    private fun showDurationPicker() {
        DialogHelper(fragment.requireContext()).showScheduleDurationDialog(
            fragment.requireActivity(),
            durations[durations.size - 2].substringBefore("Mins").trim().toLongOrNull() ?: -1L,
            CustomDurationResultListener(customDuration, durations, adapterRef as Ref.ObjectRef<CategoryAdapter?>, fragment, binding, 0)
        )
    }
}
