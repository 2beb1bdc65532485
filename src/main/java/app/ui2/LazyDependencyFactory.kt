/*
 * Builds, on each call, one object for a CreateTeamFragment, chosen by the index fixed at
 * construction. The result can be a receiver, helper, repository, category list, preferences, REST
 * client or the stored user id.
 */
package app.ui2

import app.download2.getAppPreferences
import app.ui.DialogHelper
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

internal class LazyDependencyFactory(
    private val f: CreateTeamFragment,
    private val index: Int
) : () -> Any? {
    /**
     * Indexes 3 and the fallback read f.dbRepository and f.prefs, so those must be ready first.
     * Any index above 7 returns "user_id", or 0 when it is unset.
     */
    override fun invoke(): Any? = when (index) {
        0 -> PlayerTeamUpdateReceiver(f, 0)
        1 -> DialogHelper(f.requireContext())
        2 -> DBRepository(f.requireContext())
        3 -> f.dbRepository.getGameCategories()
        4 -> f.requireContext().getAppPreferences()
        5 -> RestClientController(f.requireContext().applicationContext)
        6 -> PlayerTeamUpdateReceiver(f, 1)
        7 -> PlayerTeamUpdateReceiver(f, 2)
        else -> f.prefs.getInt("user_id", 0)
    }
}
