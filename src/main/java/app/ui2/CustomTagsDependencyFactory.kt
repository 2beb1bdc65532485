/*
 * Lazily builds one dependency for the custom tags dashboard. The index, fixed at construction,
 * picks the slot: the tag control, the stored org and user ids, a dialog helper, one of two result
 * receivers, app preferences, the database repository, or, for any other index, the REST client.
 */
package app.ui2

import android.content.SharedPreferences
import app.download2.getAppPreferences
import app.ui.DialogHelper
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

internal class CustomTagsDependencyFactory(
    private val host: CustomTagsDashboardFragment,
    private val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                TagCollectionControl(
                    host.requireContext()
                )
            }
            // Assumes host.helper holds SharedPreferences; a missing org_id or user_id reads as 0.
            1 -> (host.helper.value as SharedPreferences).getInt("org_id", 0)
            2 -> (host.helper.value as SharedPreferences).getInt("user_id", 0)
            3 -> DialogHelper(host.requireContext())
            4 -> TagResultReceiver(host, 0)
            5 -> TagResultReceiver(host, 1)
            6 -> host.requireContext().getAppPreferences()
            7 -> DBRepository(host.requireContext())
            else -> RestClientController(host.requireContext().applicationContext)
        }
    }
}
