/*
 * Turns a duration spinner pick into a value in durationHolder, and enables the start-now toggle
 * only when that value is positive. Fixed rows set the value directly. The custom row reuses
 * scheduledHolder or opens a picker, and the picker's DurationObserver gets the same Ref holders,
 * so its writes land in cells the fragment shares.
 */
package app.ui2

import android.util.Log
import android.view.View
import android.widget.AdapterView
import app.binding.DialogAddNewGameBinding
import app.adapter.CategoryAdapter
import app.ui.DialogHelper
import kotlin.jvm.internal.Ref

/**
 * Handles duration dropdown selection in create game dialog.
 */
internal class DurationSpinnerListener(
    private val binding: DialogAddNewGameBinding,
    private val fragment: FacilityGamesFragment,
    private val durations: ArrayList<String>,
    private val durationHolder: Ref.LongRef,
    private val scheduledHolder: Ref.LongRef,
    private val resultHolder: Ref.ObjectRef<CategoryAdapter>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            // Rows 1 to 4 store 60 times a minute count; for example, row 2 gives 60 × 90 = 5400.
            // Row 0 stores 0, which disables the toggle below.
            0 -> durationHolder.element = 0L
            1 -> durationHolder.element = 60L * 60L
            2 -> durationHolder.element = 60L * 90L
            3 -> durationHolder.element = 60L * 120L
            4 -> durationHolder.element = 60L * 150L
            // Row 5 reuses an earlier positive scheduled value; a value of zero or less opens the
            // picker instead.
            5 -> {
                val scheduledDuration = scheduledHolder.element
                if (scheduledDuration > 0) {
                    durationHolder.element = scheduledDuration
                } else {
                    showDurationPicker()
                }
            }
            else -> showDurationPicker()
        }

        if (durationHolder.element > 0) {
            fragment.createGameDialogBinding.startNowToggle.isEnabled = true
            fragment.createGameDialogBinding.startNowToggle.alpha = 1.0f
        } else {
            fragment.createGameDialogBinding.startNowToggle.isEnabled = false
            fragment.createGameDialogBinding.startNowToggle.alpha = 0.5f
        }

        Log.d(fragment.logTag, "onItemSelected: scheduledDuration: ${durationHolder.element}")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        Log.d(fragment.logTag, "onNothingSelected: ")
    }

    /**
     * durations needs at least two entries. The second-to-last one seeds the picker: "45 Mins"
     * gives 45, and -1 is used when the text before "Mins" is not a number.
     */
    fun showDurationPicker() {
        val dialogHelper = DialogHelper(fragment.requireContext())
        dialogHelper.showScheduleDurationDialog(
            fragment.requireActivity(),
            (durations[durations.size - 2]).substringBefore("Mins").trim().toLongOrNull() ?: -1L,
            DurationObserver(binding, fragment, durations, scheduledHolder, durationHolder, resultHolder)
        )
    }
}
