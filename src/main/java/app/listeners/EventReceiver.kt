/*
 * Handles broadcasts for one of several event kinds, fixed once by the constructor value and
 * switched on in onReceive. Depending on that value it logs, shows the result of a tag collection
 * request as a toast or a message, or drives camera preview streaming for Nearby endpoints.
 * Preview streaming goes through the static camera control and pending upload list held by
 * RecorderFragment, and that shared state is read and changed on the broadcast thread. While the
 * camera control is null, the preview calls are skipped.
 */
package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager.TYPE_MOBILE
import android.util.Log
import app.download2.getAppPreferences
import app.download2.showResultMessage
import app.download2.showToastAsync
import app.stats.ConnectionEvent
import app.ui2.ConnectionStateSwitchMap
import app.ui2.RecorderFragment
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.NearbyEndpoints

/**
 * The constructor value decides which branch of onReceive handles every broadcast this instance
 * gets; values without a branch are ignored.
 */
class EventReceiver(property: Int) : BroadcastReceiver() {
    private var property = property

    override fun onReceive(context: Context, intent: Intent) {
        when (property) {
            0 -> {
                // -1 is the default when the extra is absent, so a missing type never equals
                // TYPE_MOBILE.
                val network = intent.getIntExtra("connected_network_type_extra", -1)

                if (network == TYPE_MOBILE) {
                    val preferences = context.getAppPreferences()
                    context.resources.getInteger(R.integer.doyel_user_id)
                    context.resources.getInteger(R.integer.tomson_user_id)
                    context.resources.getInteger(R.integer.grigo_user_id)
                    context.resources.getInteger(R.integer.tintu_user_id)
                    context.resources.getInteger(R.integer.rini_user_id)
                    context.resources.getInteger(R.integer.avaneesh_user_id)
                    context.resources.getInteger(R.integer.akhila_user_id)
                    context.resources.getInteger(R.integer.snip_it_back_user_id)
                    preferences.getInt("user_id", 0)
                }

            }
            1 -> Log.e("onReceive: ", "granted")
            2 -> Log.e("onReceive: ", "granded")
            3 -> {
                val sessionName = intent.getStringExtra("session_status")
                if (sessionName != null) {
                    sessionName.toIntOrNull()
                }
            }

            4 -> {
                // A missing extra defaults to true, so a broadcast without it is treated as a
                // failure and shows the result message.
                val requestFailed = intent.getBooleanExtra("request_failed", true)
                if (requestFailed) {
                    context.showResultMessage(intent, false)
                } else {
                    context.showToastAsync("Tag collection created", false)
                }
            }

            5 -> {}
            6 -> {
                val nearbyAction = intent.getSerializableExtra("nearby_connection_state_action_extra") as? ConnectionEvent

                // The event's ordinal is looked up in the switch map table to get a case number
                // from 1 to 4, handled below. A missing extra, an extra of another type, or a
                // number outside these cases matches no branch and does nothing.
                when ( nearbyAction?.let { ConnectionStateSwitchMap.`$SwitchMap$app$stats$ConnectionState`[it.ordinal] }  ) {
                    1 -> {
                        val endpointId =
                            intent.getStringExtra("nearby_endpoint_id_extra") ?: ""
                        // An absent id becomes empty, and empty ids are skipped so no preview call
                        // gets a blank endpoint.
                        if (endpointId.isNotEmpty()) {
                            RecorderFragment.cameraControl?.startSteamingPreview(endpointId)
                        }
                    }

                    2 -> {
                        val endpointId =
                            intent.getStringExtra("nearby_endpoint_id_extra") ?: ""
                        if (endpointId.isNotEmpty()) {
                            RecorderFragment.cameraControl?.stopStreamingPreview(endpointId)
                        }
                    }

                    3 -> {
                        // Calls the form without an endpoint id, unlike case 2, which targets one
                        // endpoint.
                        RecorderFragment.cameraControl?.stopStreamingPreview()
                    }

                    4 -> {
                        // Clearing first makes the list hold exactly the endpoints in this
                        // broadcast; if the extra is missing, the list stays empty and no preview
                        // starts.
                        RecorderFragment.pendingUploads.clear()
                        val connectedEndpointList =
                            intent.getParcelableArrayListExtra<NearbyEndpoints>(
                                "connected_endpoint_list_extra"
                            )
                        if (connectedEndpointList != null) {
                            RecorderFragment.pendingUploads.addAll(connectedEndpointList)
                        }

                        // Starts one preview per listed endpoint; for example, three connected
                        // endpoints give three start calls.
                        for (each in RecorderFragment.pendingUploads) {
                            RecorderFragment.cameraControl?.startSteamingPreview(each.endpointId)
                        }

                    }
                }


            }

            else -> {}
        }
    }
}
