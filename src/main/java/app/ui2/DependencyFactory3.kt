package app.ui2

import app.dialog.FooterDialogHelper

private class DependencyFactory3(private val kind: Int, private val owner: GameWebViewFragment) {
    operator fun invoke(): Any {
        // Never returns null. Kinds 1 and above throw while the owner is detached.
        return when (kind) {
            0 -> ApiProgressReceiver(owner)
            1 -> FooterDialogHelper(owner.requireContext())
            else -> owner.requireActivity().getSharedPreferences("ai_preferences", 0)
        }
    }
}
