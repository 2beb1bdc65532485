/*
 * Supplies one dependency of a FacilityManagementFragment per call, chosen by the type given at
 * construction. The choices are a DialogHelper, the application-wide LocalBroadcastManager, the
 * app preferences, a RestClientController, or a NearbyEventReceiver: variant 0 for type 2 and
 * variant 1 for any unmatched type. Types 0, 1, 3 and 4 call requireContext(), which throws when
 * the fragment is not attached.
 */
package app.ui2

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.getAppPreferences
import app.ui.DialogHelper
import com.garlato.snipbackai.rest.RestClientController

class FacilityManagementDependencyFactory(
    private val fragment: FacilityManagementFragment,
    private val type: Int,
) : Function0<Any> {
    override fun invoke() = when (type) {
        0 -> {
            DialogHelper(fragment.requireContext())
        }

        1 -> {
            LocalBroadcastManager.getInstance(
                fragment.requireContext().applicationContext
            )
        }

        2 -> {
            NearbyEventReceiver(fragment, 0)
        }

        3 -> {
            getAppPreferences(fragment.requireContext())
        }

        4 -> {
            RestClientController(fragment.requireContext())
        }

        else -> {
            NearbyEventReceiver(fragment, 1)
        }
    }
}
