/*
 * Builds a dependency for TeamsFragment chosen by mode: a repository, preferences, a REST client
 * or a DispatchReceiver. Any other mode returns the users of the organization stored under org_id,
 * which defaults to 0.
 */
package app.ui2

import app.broadcast.DispatchReceiver
import app.download2.getAppPreferences
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

class DependencyProviderLambda(private val owner: TeamsFragment, private val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> return DBRepository(owner.requireContext())
            1 -> return getAppPreferences(owner.requireContext())
            2 -> return RestClientController(owner.requireContext().applicationContext)
            3 -> return DispatchReceiver(owner, 12)
            else -> return owner.getDbRepository().getAllUsersInCurrentOrganization(owner.preferences.getInt("org_id", 0))
        }
    }
}
