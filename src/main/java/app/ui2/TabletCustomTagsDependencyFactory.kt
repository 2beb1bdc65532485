package app.ui2

import android.content.SharedPreferences
import app.broadcast.DispatchReceiver
import app.download2.getAppPreferences
import app.ui.DialogHelper
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

/**
 * Builds the lazy values of CustomTagsDashboardFragment2, chosen by index (the tablet twin of
 * CustomTagsDependencyFactory).
 */
internal class TabletCustomTagsDependencyFactory(
    private val host: CustomTagsDashboardFragment2,
    private val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> TagCollectionControl(host.requireContext())
            // A missing key yields 0.
            1 -> (host.extraDependency.value as SharedPreferences).getInt("org_id", 0)
            2 -> (host.extraDependency.value as SharedPreferences).getInt("user_id", 0)
            3 -> DialogHelper(host.requireContext())
            4 -> DispatchReceiver(host, 8)
            5 -> host.requireContext().getAppPreferences()
            6 -> DBRepository(host.requireContext())
            else -> RestClientController(host.requireContext().applicationContext)
        }
    }
}
