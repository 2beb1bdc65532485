package app.ui

import app.binding.StatGameSettingsBinding
import kotlin.jvm.internal.v
import listener.StatPeriodListener

/**
 * Holds a binding and a kind code next to ref for period callbacks.
 */
class ResultHolder(
    val ref: v,
    val binding: StatGameSettingsBinding,
    val kind: Int
) : StatPeriodListener
