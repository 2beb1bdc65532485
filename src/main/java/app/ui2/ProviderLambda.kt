/*
 * Returns a new object for the owning fragment, chosen by the index fixed at construction: an
 * update receiver, the result of getAppPreferences, a DBRepository or a RestClientController.
 */
package app.ui2

import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import app.download2.getAppPreferences

internal class ProviderLambda(
    private val owner: UsersFragment,
    private val index: Int
) : Function0<Any?> {
    /**
     * Indexes 0, 4 and 5 pass 0, 1 and 2 to TeamUpdateReceiver, and any index not listed yields a
     * RosterUpdateReceiver.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            val fragment = owner
            TeamUpdateReceiver(fragment, 0)
        }
        1 -> {
            // requireContext throws unless the fragment is attached.
            val ctx = owner.requireContext()
            getAppPreferences(ctx)
        }
        2 -> {
            val ctx = owner.requireContext()
            DBRepository(ctx)
        }
        3 -> {
            val appCtx = owner.requireContext().getApplicationContext()
            RestClientController(appCtx)
        }
        4 -> {
            val fragment = owner
            TeamUpdateReceiver(fragment, 1)
        }
        5 -> {
            val fragment = owner
            TeamUpdateReceiver(fragment, 2)
        }
        else -> {
            val fragment = owner
            RosterUpdateReceiver(fragment)
        }
    }
}
