/*
 * Supplies one of three dependencies to a GameWebViewFragment by kind: an ApiProgressReceiver, a
 * DialogHelper, or, for any other kind, shared preferences.
 */
package app.ui2

import app.ui.DialogHelper

internal class GameWebViewDependencyFactory(private val owner: GameWebViewFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ApiProgressReceiver(owner)
            1 -> DialogHelper(owner.requireContext())
            else -> owner.requireActivity().getSharedPreferences("ai_preferences", 0)
        }
    }
}
