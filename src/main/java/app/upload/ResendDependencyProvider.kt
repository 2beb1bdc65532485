/*
 * Builds one dependency for ResendPendingLanService on each call: selector 0 gives a
 * DispatchReceiver, 1 the app preferences, and any other value a DBRepository. Callers cast the
 * Any result.
 */
package app.upload

import app.broadcast.DispatchReceiver
import app.download2.getAppPreferences
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.ResendPendingLanService

internal class ResendDependencyProvider(
    private val target: ResendPendingLanService,
    private val selector: Int,
) : () -> Any {
    override fun invoke(): Any = when (selector) {
        0 -> DispatchReceiver(target, 13)
        1 -> getAppPreferences(target)
        else -> DBRepository(target)
    }
}
