/*
 * Builds one dependency per index from the dialog helper's context or preferences. 0 gives the
 * stored user id, or 0 when none is stored; 1, 2 and 3 give the capture folder, preferences and
 * repository; any other index gives a REST client.
 */
package app.ui

import app.download2.CaptureFolder
import app.download2.getAppPreferences
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

class DependencyFactory(
    val fragment: DialogHelper,
    val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.prefs.getInt("user_id", 0)
        1 -> CaptureFolder(fragment.context)
        2 -> getAppPreferences(fragment.context)
        3 -> DBRepository(fragment.context)
        else -> RestClientController(fragment.context)
    }
}
