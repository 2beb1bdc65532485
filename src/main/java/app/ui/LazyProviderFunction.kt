/*
 * Builds, by kind, a dependency for CreateGameDialog: 0 gives a DBRepository, 1 the private
 * ai_preferences SharedPreferences, and any other value a ReloadReceiver.
 */
package app.ui

import com.garlato.snipbackai.room.DBRepository

class LazyProviderFunction(private val fragment: CreateGameDialog, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> DBRepository(fragment.requireContext())
        1 -> fragment.requireContext().getSharedPreferences("ai_preferences", 0)
        else -> ReloadReceiver(fragment)
    }
}
