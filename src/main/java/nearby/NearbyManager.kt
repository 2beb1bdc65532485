package nearby

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.listeners.ActivityHolder
import app.listeners.ChangeListener
import app.stats.ConnectionEvent
import com.garlato.snipbackai.data.NearbyEndpoints
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsClient
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Nearby Connections between the cameras and the devices that control them ("snipback-live"). The
 * endpoint lists are kept here; each change is sent as a local "nearby_states_receiver" broadcast.
 */
class NearbyManager(
    val context: Context,
    @JvmField var activityHolder: ActivityHolder? = null,
    @JvmField var listener: ChangeListener? = null
) {
    val tag: String = "NearbyManager"
    var isAdvertising = false
    var advertisingFailed = false
    var isDiscovering = false
    var retryCount = 0
    val discoveredEndpoints = ArrayList<NearbyEndpoints>()
    val connectedEndpoints = ArrayList<NearbyEndpoints>()
    val lostEndpoints = ArrayList<NearbyEndpoints>()
    val pendingQueue = ArrayList<NearbyEndpoints>()

    val advertisingOptions: AdvertisingOptions by lazy { NearbyLazyInit(this, 0).invoke() as AdvertisingOptions }
    val connectionsClient: ConnectionsClient by lazy { NearbyLazyInit(this, 1).invoke() as ConnectionsClient }
    val discoveryOptions: DiscoveryOptions by lazy { NearbyLazyInit(this, 2).invoke() as DiscoveryOptions }
    val localBroadcastManager: LocalBroadcastManager by lazy { NearbyLazyInit(this, 3).invoke() as LocalBroadcastManager }
    val preferences: SharedPreferences by lazy { NearbyLazyInit(this, 4).invoke() as SharedPreferences }

    val connectionLifecycleCallback = object : ConnectionLifecycleCallback() {
        override fun onConnectionInitiated(endpointId: String, info: ConnectionInfo) {
            Log.d(tag, "onConnectionInitiated: $endpointId ${info.endpointName}")
            notifyEvent(ConnectionEvent.CONNECTION_REQUESTED, endpointId)
            // Both sides accept: the camera notifies CONNECTION_ACCEPTED for the controller it did
            // not discover (ConnectEndpointAction 0) and starts its preview to it.
            acceptConnection(endpointId)
        }

        override fun onConnectionResult(endpointId: String, resolution: ConnectionResolution) {
            if (resolution.status.isSuccess) {
                notifyEvent(ConnectionEvent.CONNECTED_ENDPOINT_UPDATED, endpointId)
            } else {
                connectedEndpoints.removeIf { it.endpointId == endpointId }
                notifyEvent(ConnectionEvent.DISCONNECTED, endpointId)
            }
        }

        override fun onDisconnected(endpointId: String) {
            connectedEndpoints.removeIf { it.endpointId == endpointId }
            notifyEvent(ConnectionEvent.DISCONNECTED, endpointId)
        }
    }

    val endpointDiscoveryCallback = object : EndpointDiscoveryCallback() {
        override fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo) {
            if (discoveredEndpoints.none { it.endpointId == endpointId }) {
                discoveredEndpoints.add(NearbyEndpoints(endpointId, info.endpointName))
            }
            lostEndpoints.removeIf { it.endpointId == endpointId }
            notifyEvent(ConnectionEvent.DEVICE_DETECTED, endpointId)
        }

        override fun onEndpointLost(endpointId: String) {
            val lost = discoveredEndpoints.find { it.endpointId == endpointId }
            if (lost != null) {
                discoveredEndpoints.remove(lost)
                lostEndpoints.add(lost)
            }
            notifyEvent(ConnectionEvent.LOST_ENDPOINT_UPDATED, endpointId)
        }
    }

    val payloadCallback = object : PayloadCallback() {
        override fun onPayloadReceived(endpointId: String, payload: Payload) {
            Log.d(tag, "onPayloadReceived: payload ${payload.id} from $endpointId")
            listener?.showBytesPreview(endpointId, payload)
        }

        override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) {
        }
    }

    fun startDiscovery() {
        connectionsClient.startDiscovery("snipback-live", endpointDiscoveryCallback, discoveryOptions)
            .addOnSuccessListener {
                isDiscovering = true
                Log.d(tag, "startDiscovery: started discovery")
            }.addOnFailureListener {
                isDiscovering = false
                Log.e(tag, "startDiscovery: failed", it)
            }
    }

    /** Discovery waits for the nearby permissions; once they are granted it starts. */
    fun onNearbyPermissionsGranted() {
        startDiscovery()
    }

    fun requestConnection(endpointId: String) {
        val endpoint = discoveredEndpoints.find { it.endpointId == endpointId } ?: NearbyEndpoints(endpointId, "")
        pendingQueue.add(endpoint)
        val name = "${preferences.getInt("unique_id", 0)} : ${preferences.getString("device_name", "") ?: ""}"
        connectionsClient.requestConnection(name, endpointId, connectionLifecycleCallback)
            .addOnSuccessListener { ConnectEndpointAction(this, endpointId, 1).invoke(it) }
            .addOnFailureListener {
                retryCount++
                CoroutineScope(Dispatchers.Default).launch { connectFailureRetry(this@NearbyManager, endpointId) }
            }
    }

    fun acceptConnection(endpointId: String) {
        connectionsClient.acceptConnection(endpointId, payloadCallback)
            .addOnSuccessListener { ConnectEndpointAction(this, endpointId, 0).invoke(it) }
            .addOnFailureListener { e ->
                retryCount++
                CoroutineScope(Dispatchers.Default).launch { connectRetryCoroutine(e, this@NearbyManager, endpointId) }
            }
    }

    fun disconnect(endpointId: String) {
        connectionsClient.disconnectFromEndpoint(endpointId)
        connectedEndpoints.removeIf { it.endpointId == endpointId }
        pendingQueue.removeIf(ConnectionTask(endpointId, 0)::matchEndpoint)
        notifyEvent(ConnectionEvent.DISCONNECTED, endpointId)
    }

    fun reconnect(endpointId: String) {
        disconnect(endpointId)
        requestConnection(endpointId)
    }

    /** Sends the connected endpoints once a connection is made. */
    fun connectedSideEffect() {
        notifyEvent(ConnectionEvent.CONNECTED_ENDPOINT_UPDATED, null)
    }

    fun notifyEvent(event: ConnectionEvent, endpointId: String?) {
        val intent = Intent("nearby_states_receiver").apply {
            putExtra("nearby_connection_state_action_extra", event)
            putExtra("nearby_endpoint_id_extra", endpointId)
            putParcelableArrayListExtra("discovered_endpoint_list_extra", ArrayList(discoveredEndpoints))
            putParcelableArrayListExtra("connected_endpoint_list_extra", ArrayList(connectedEndpoints))
            putParcelableArrayListExtra("lost_endpoint_list_extra", ArrayList(lostEndpoints))
        }
        localBroadcastManager.sendBroadcast(intent)
    }

    companion object {
        @JvmField
        var instance: NearbyManager? = null

        /** The runtime permissions Nearby Connections needs on this SDK level. */
        @JvmField
        val permissionsLazy: Lazy<Array<String>> = lazy {
            when {
                Build.VERSION.SDK_INT >= 33 -> arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.NEARBY_WIFI_DEVICES
                )
                Build.VERSION.SDK_INT >= 31 -> arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION
                )
                else -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        @JvmStatic
        fun requiredPermissions(): Array<String> = permissionsLazy.value
    }
}
