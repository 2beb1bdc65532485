/*
 * Supplies SelectTeamFragment's values by type code: 0 a new DBRepository, 1 the private
 * "ai_preferences" shared preferences, and any other code a FragmentReceiver for the fragment.
 */
package app.ui2

import android.content.Context
import com.garlato.snipbackai.room.DBRepository

internal class ProviderFactory(private val fragment: SelectTeamFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> DBRepository(fragment.requireContext())
            1 -> fragment.requireContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            else -> FragmentReceiver(fragment)
        }
    }
}
