/*
 * Lazily supplies values to an OfflineBookmarkFragment by kind: the selected game id, the app
 * preferences, or a DBRepository.
 */
package app.ui2

import android.content.SharedPreferences
import app.download2.getAppPreferences
import com.garlato.snipbackai.room.DBRepository

internal class OfflineBookmarkServiceProvider(private val fragment: OfflineBookmarkFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Yields -1 when firstLazy holds null or no selected_game_id is stored.
            0 -> (fragment.firstLazy.value as SharedPreferences?)?.getInt("selected_game_id", -1) ?: -1
            1 -> fragment.getContext()?.let { getAppPreferences(it) }
            else -> fragment.getContext()?.let { DBRepository(it) }
        }
    }
}
