package app.ui

import app.binding.DialogStatGameSettingsBinding
import kotlin.jvm.internal.Ref
import listener.StatPeriodListener

/**
 * Holds a binding and a kind code next to ref for period callbacks.
 */
class ResultHolder(
    val ref: Ref.IntRef,
    val binding: DialogStatGameSettingsBinding,
    val kind: Int
) : StatPeriodListener {
    // Both kinds keep the custom length and show it on the "Other" option, as the stored
    // setting is shown when the dialog loads.
    override fun onPeriodSet(minutes: Int) {
        ref.element = minutes
        binding.optionOther.isChecked = true
        binding.optionOther.text = "Other ($minutes Minutes)"
    }
}
