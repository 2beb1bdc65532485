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
) : StatPeriodListener
