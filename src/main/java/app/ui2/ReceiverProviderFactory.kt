/*
 * For LocallySavedGamesFragment, type 0 yields a new GameProgressReceiver and any other code the
 * app preferences from its activity.
 */
package app.ui2

import app.download2.getAppPreferences

internal class ReceiverProviderFactory(private val fragment: LocallySavedGamesFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> GameProgressReceiver(fragment)
            else -> getAppPreferences(fragment.requireActivity())
        }
    }
}
