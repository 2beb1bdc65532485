package app.ui2

import app.text.DeviceIdCache
import com.garlato.snipbackai.room.DBRepository

private class ServiceProvider2(private val kind: Int, private val fragment: OfflineBookmarkFragment) {
    operator fun invoke(): Any? {
        return when (kind) {
            // Gives -1 when prefs or the key is missing.
            0 -> fragment.prefs.value?.getInt("selected_game_id", -1) ?: -1
            // Kinds 1 and above give null while the fragment has no context.
            1 -> fragment.getContext()?.let { DeviceIdCache.prefs(it) }
            else -> fragment.getContext()?.let { DBRepository(it) }
        }
    }
}
