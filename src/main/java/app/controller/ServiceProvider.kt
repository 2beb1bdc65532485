/*
 * Maps an integer mode to one value for the owner fragment: a controller, helper, receiver or
 * repository built from its context, or an id read from its preferences. Any mode outside 0 to 6,
 * including negatives, yields the REST client.
 */
package app.controller

import app.broadcast.DispatchReceiver
import app.download2.getAppPreferences
import app.ui.DialogHelper
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

// Creates the lazily initialised dependencies of SnipCollectionDashboardFragment; mode selects which one.
class ServiceProvider(val owner: SnipCollectionDashboardFragment, val mode: Int) : () -> Any? {
    /**
     * Each call builds a new object, so any laziness or caching belongs to the caller.
     */
    override fun invoke(): Any? {
        return when (mode) {
            // requireContext throws if the fragment is not attached, so invoke must run while it
            // is.
            0 -> TagCollectionControl(owner.requireContext())
            1 -> owner.getPrefs().getInt("org_id", 0)
            2 -> owner.getPrefs().getInt("user_id", 0)
            3 -> DialogHelper(owner.requireContext())
            4 -> DispatchReceiver(owner, 16)
            5 -> getAppPreferences(owner.requireContext())
            6 -> DBRepository(owner.requireContext())
            else -> RestClientController(owner.requireContext().applicationContext)
        }
    }
}
