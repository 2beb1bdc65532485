/*
 * Builds one dependency for SyncOfflineBookmarkService on each call: selector 0 gives its private
 * "ai_preferences" SharedPreferences, 1 a DBRepository, and any other value a
 * RestClientController. Callers cast the Any result, as the sync job does.
 */
package app.upload

import android.content.Context
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.SyncOfflineBookmarkService

internal class SyncDependencyProvider(
    private val target: SyncOfflineBookmarkService,
    private val selector: Int,
) : () -> Any {
    override fun invoke(): Any = when (selector) {
        0 -> target.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        1 -> DBRepository(target.applicationContext)
        else -> RestClientController(target.applicationContext)
    }
}
