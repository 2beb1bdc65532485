/*
 * Creates one of several Nearby-related values when invoked, chosen by kind. These are advertising
 * options, a connections client, discovery options, a local broadcast manager or app preferences.
 */
package nearby

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.getAppPreferences
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.Strategy

class NearbyLazyInit(private val manager: NearbyManager, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 2 both use Strategy.P2P_CLUSTER, so advertising and discovery get the same
            // strategy.
            0 -> AdvertisingOptions.Builder().setStrategy(Strategy.P2P_CLUSTER).build()
            // Kinds 1, 3 and every kind above 3 read manager.context, so the manager's context
            // must be set before these are invoked.
            1 -> with(manager) {Nearby.getConnectionsClient(context)}
            2 -> DiscoveryOptions.Builder().setStrategy(Strategy.P2P_CLUSTER).build()
            3 -> with(manager) {LocalBroadcastManager.getInstance(context)}
            else -> with(manager) {context.getAppPreferences()}
        }
    }

}
