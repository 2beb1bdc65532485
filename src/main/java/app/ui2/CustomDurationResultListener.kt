/*
 * Applies the result of a custom-duration dialog to a duration spinner on one of two screens,
 * chosen by kind. A Long result is taken as a minute count. It is stored times 60 in the shared
 * durationRef and written into the second-to-last spinner label. A new CategoryAdapter is then
 * installed and that slot is selected. Any other result restores the selection from the saved
 * custom value or from the fragment's stored duration. The games-screen branch then enables or
 * dims the start-now toggle from the fragment's lastClickTime.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.adapter.CategoryAdapter
import app.binding.DialogAddNewGameBinding
import app.binding.RadioSettingsBinding
import app.listeners.DialogResultListener
import kotlin.jvm.internal.Ref

/**
 * durationRef and adapterRef are Ref holders shared with the code that creates this listener, so
 * the value and adapter written here are visible there afterwards; durationLabels is changed in
 * place and must hold at least two entries, since the custom slot is lastIndex - 1.
 */
class CustomDurationResultListener(
    private val durationRef: Ref.LongRef,
    private val durationLabels: MutableList<String>,
    private val adapterRef: Ref.ObjectRef<CategoryAdapter?>,
    private val fragment: Fragment,
    private val binding: ViewBinding,
    private val kind: Int
) : DialogResultListener {

    override fun onResult(value: Any?) {
        // Kind 0 expects an CreateTeamFragment with a RadioSettingsBinding; any other kind expects
        // a GamesDashboardFragment with a DialogAddNewGameBinding. A mismatch throws at the cast.
        when (kind) {
            0 -> {
                if (value is Long) {
                    // Example: a result of 45 stores 2700 and the custom label becomes "45 Mins".
                    durationRef.element = value * 60
                    durationLabels[durationLabels.lastIndex - 1] = "$value Mins"
                    // A fresh adapter over the updated list is installed on the spinner and handed
                    // back through adapterRef.
                    val fmt = CategoryAdapter(
                        (fragment as CreateTeamFragment).requireActivity(),
                        durationLabels
                    )
                    adapterRef.element = fmt
                    (binding as RadioSettingsBinding).spinner.adapter = fmt
                    binding.spinner.setSelection(durationLabels.lastIndex - 1)
                } else {
                    // A positive durationRef means an earlier custom value exists, so it is copied
                    // to the fragment and the custom slot stays selected.
                    if (durationRef.element > 0) {
                        (fragment as CreateTeamFragment).facilityCamDuration = durationRef.element
                        (binding as RadioSettingsBinding).spinner.setSelection(durationLabels.lastIndex - 1)
                    } else {
                        // Otherwise the stored duration divided by 60 picks a preset slot: 5400
                        // gives 90 and slot 2, and values with no preset fall back to slot 0.
                        when ((fragment as CreateTeamFragment).facilityCamDuration / 60) {
                            0L -> (binding as RadioSettingsBinding).spinner.setSelection(0)
                            60L -> (binding as RadioSettingsBinding).spinner.setSelection(1)
                            90L -> (binding as RadioSettingsBinding).spinner.setSelection(2)
                            120L -> (binding as RadioSettingsBinding).spinner.setSelection(3)
                            150L -> (binding as RadioSettingsBinding).spinner.setSelection(4)
                            else -> (binding as RadioSettingsBinding).spinner.setSelection(0)
                        }
                    }
                }
            }

            else -> {
                if (value is Long) {
                    durationRef.element = value * 60
                    durationLabels[durationLabels.lastIndex - 1] = "$value Mins"
                    val fmt = CategoryAdapter(
                        (fragment as GamesDashboardFragment).requireActivity(),
                        durationLabels
                    )
                    adapterRef.element = fmt
                    (binding as DialogAddNewGameBinding).recordDurationSpinner.adapter = fmt
                    binding.recordDurationSpinner.setSelection(durationLabels.lastIndex - 1)
                } else {
                    // Same restore logic as kind 0, but the games screen keeps the value in
                    // lastClickTime.
                    if (durationRef.element > 0) {
                        (fragment as GamesDashboardFragment).lastClickTime = durationRef.element
                        (binding as DialogAddNewGameBinding).recordDurationSpinner.setSelection(durationLabels.lastIndex - 1)
                    } else {
                        when ((fragment as GamesDashboardFragment).lastClickTime / 60) {
                            0L -> (binding as DialogAddNewGameBinding).recordDurationSpinner.setSelection(0)
                            60L -> (binding as DialogAddNewGameBinding).recordDurationSpinner.setSelection(1)
                            90L -> (binding as DialogAddNewGameBinding).recordDurationSpinner.setSelection(2)
                            120L -> (binding as DialogAddNewGameBinding).recordDurationSpinner.setSelection(3)
                            150L -> (binding as DialogAddNewGameBinding).recordDurationSpinner.setSelection(4)
                            else -> (binding as DialogAddNewGameBinding).recordDurationSpinner.setSelection(0)
                        }
                    }
                }
                // Runs after both paths. The Long path above does not write lastClickTime, so the
                // toggle reflects whatever value the fragment already held.
                if ((fragment as GamesDashboardFragment).lastClickTime > 0) {
                    fragment.createGameDialogBinding.startNowToggle.isEnabled = true
                    fragment.createGameDialogBinding.startNowToggle.alpha = 1f
                } else {
                    fragment.createGameDialogBinding.startNowToggle.isEnabled = false
                    fragment.createGameDialogBinding.startNowToggle.alpha = 0.5f
                }
            }
        }
    }
}
