/*
 * Supplies SettingsFragment's collaborators by mode: receivers, a LAN file transfer client,
 * preferences, a repository or a REST client.
 */
package app.ui2

import android.content.Context
import lan.LanFileTransfer
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

class ServiceProviderLambda(private val owner: SettingsFragment, private val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> return UpdateProgressReceiver(owner)
            1 -> return AuthResultReceiver(owner)
            2 -> {
                // Only built when a LAN server address is stored
                val lanServer = owner.getPrefs().getString("lan_server", "")
                // Returns null when lan_server is missing or empty, or when the fragment has no
                // activity. Otherwise the address is read again to build the URL on port 8080.
                if (lanServer != null && lanServer.length > 0) {
                    val activity = owner.activity
                    if (activity != null) {
                        return LanFileTransfer(activity, "http:/" + owner.getPrefs().getString("lan_server", "") + ":8080")
                    }
                }
                return null
            }
            3 -> return owner.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            4 -> return DBRepository(owner.requireActivity())
            5 -> { // RestClient service provider
                // Unlike modes 3 and 4, which use requireActivity and throw when detached, this
                // returns null.
                val activity = owner.activity
                return if (activity != null) RestClientController(activity) else null
            }
            else -> return ButtonEnableReceiver(owner)
        }
    }
}
