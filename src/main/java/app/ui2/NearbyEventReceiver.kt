/*
 * Receives broadcasts for a FacilityManagementFragment and applies them to the fragment's state.
 * With id 0 it handles nearby-connection events: a new discovery list refills the room and camera
 * adapters and starts a token fetch, a connect event moves an endpoint from pending to connected,
 * and a lost or disconnect event drops it from every list. Any other id handles facility room-list
 * responses: it shows errors, pages rooms into the adapter, then restarts discovery.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.stats.ConnectionAction
import app.stats.ConnectionEvent
import com.garlato.snipbackai.data.NearbyEndpoints
import com.garlato.snipbackai.data.RoomsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NearbyEventReceiver(
    private val fragment: FacilityManagementFragment,
    private val id: Int,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        with(fragment) {
            // The qualified this selects the receiver's id, because inside with(fragment) a bare
            // id would resolve to the fragment's own id.
            when (this@NearbyEventReceiver.id) {
                0 -> {
                    // A missing extra, or one that is not a ConnectionEvent, makes this cast
                    // throw.
                    val action =
                        intent.getSerializableExtra("nearby_connection_state_action_extra") as ConnectionEvent

                    when (action) {
                        ConnectionEvent.DEVICE_DETECTED,
                        ConnectionEvent.DISCOVERED_ENDPOINT_UPDATED -> {
                            val discoveredEndpoints =
                                intent.getParcelableArrayListExtra<NearbyEndpoints>(
                                    "discovered_endpoint_list_extra"
                                )
                            Log.d(
                                logTag,
                                "onReceive: device list updated via ${action.name}, endpoint info: ${discoveredEndpoints?.size}"
                            )

                            // Refresh the room grid while the room screen is shown
                            if (screen == ScreenType.ROOM_SCREEN) {
                                // Resets the list to a two-column grid only while the room screen
                                // is shown, the fragment is active and a binding exists.
                                runIfFragmentActive {
                                    binding?.apply {
                                        roomCamsList.layoutManager = GridLayoutManager(context, 2)
                                    }
                                }
                            }

                            // Update room adapter with all endpoints
                            roomAdapter?.apply {
                                // The endpoints are replaced rather than merged, so any endpoint
                                // missing from the new list disappears. A null list clears them
                                // all.
                                endpoints.clear()
                                endpoints.addAll(discoveredEndpoints ?: emptyList<Any?>())
                                notifyDataSetChanged()
                            }

                            cameraAdapter?.setItems(discoveredEndpoints ?: emptyList())

                            // Collect all unique IDs from all rooms
                            val allCameraUniqueIds = (roomAdapter?.rooms as ArrayList<RoomsItem>?)
                                ?.flatMap { it.cams?.map { cam -> cam.uniqueId } ?: emptyList() }
                                ?: emptyList()

                            // Collects the camera ids of every room without removing duplicates;
                            // for example, rooms with cams [a, b] and [c] give [a, b, c], and a
                            // room whose cams is null adds nothing. The fetch runs only when at
                            // least one id is found.
                            if (allCameraUniqueIds.isNotEmpty()) {
                                // Launched in a new IO scope that is not bound to the fragment
                                // lifecycle.
                                CoroutineScope(Dispatchers.IO).launch {
                                    fetchCameraTokens(discoveredEndpoints, allCameraUniqueIds)
                                }
                            }
                        }

                        ConnectionEvent.CONNECTED_ENDPOINT_UPDATED -> {
                            val endpointId = intent.getStringExtra("nearby_endpoint_id_extra")
                            endpointId?.let {
                                Log.d(logTag, "onReceive: connected endpoint updated, endpointId: $it")
                                // The entry is copied to connected before it is removed from
                                // pending, so this order matters. Only the first match is added,
                                // but every match is removed. An id not found in pending changes
                                // nothing.
                                pendingEndpoints.firstOrNull { e -> e.endpointId == it }?.let { e -> connectedEndpoints.add(e) }
                                pendingEndpoints.removeIf { e -> e.endpointId == it }
                            }
                        }

                        ConnectionEvent.LOST_ENDPOINT_UPDATED,
                        ConnectionEvent.DISCONNECTED -> {
                            val endpointId = intent.getStringExtra("nearby_endpoint_id_extra")
                            endpointId?.let {
                                Log.d(
                                    logTag,
                                    "onReceive: disconnected endpoint updated, endpointId: $it"
                                )
                                // Clears every record of the endpoint: both lists, its state entry
                                // and the fragment's own removal step.
                                connectedEndpoints.removeIf { e -> e.endpointId == it }
                                pendingEndpoints.removeIf { e -> e.endpointId == it }
                                endpointStates.remove(it)
                                removeEndpoint(it)
                                // The toast shows only if the camera adapter still has an entry
                                // with this id, since the name comes from there.
                                val endpoint =
                                    cameraAdapter?.nearbyEndpoints?.firstOrNull { endpoint -> endpoint.endpointId == it }
                                endpoint?.let { ep ->
                                    showToastAsync(context, "${ep.endpointName} disconnected", false)
                                }
                            }
                        }

                        else -> {}
                    }
                }

                else -> {
                    // Every id other than 0 is handled as a room-list response. request_failed
                    // defaults to false, so a missing flag counts as success.
                    val check = intent.getBooleanExtra("request_failed", false)
                    if (check) {
                        val message = intent.getStringExtra("result_message")
                        message?.let {
                            showToastAsync(context, it, false)
                        }
                        binding?.progressBar?.visibility = View.GONE
                    } else {
                        val rooms =
                            intent.getParcelableArrayListExtra<RoomsItem>("facility_room_list_extra")
                        // Page defaults to 1, so a response without this extra replaces the list
                        // instead of appending to it.
                        val page = intent.getIntExtra("response_page_extra", 1)
                        // With no binding, the view updates are skipped but the adapter is still
                        // filled. With a binding and an empty first page, the method returns before
                        // the adapter and discovery steps.
                        if (binding != null) {
                            binding?.progressBar?.visibility = View.GONE
                            // An empty later page falls through this check and appends nothing.
                            if (rooms.isNullOrEmpty() && page == 1) {
                                showToastAsync(context, "No rooms found", false)
                                binding?.apply {
                                    roomCamsList.visibility = View.GONE
                                    noData.visibility = View.VISIBLE
                                }
                                return
                            } else {
                                binding?.apply {
                                    roomCamsList.visibility = View.VISIBLE
                                    noData.visibility = View.GONE
                                }
                            }
                        }
                        // Pages after the first append to the list, and page 1 clears and refills
                        // it. For example, page 2 with 10 rooms added to the 20 already shown
                        // gives 30.
                        if (page != 1) {
                            roomAdapter?.apply {
                                rooms?.let { this.rooms.addAll(it) }
                                notifyDataSetChanged()
                            }
                        } else {
                            roomAdapter?.apply {
                                this.rooms.clear()
                                rooms?.let {
                                    this.rooms.addAll(rooms)
                                }
                                notifyDataSetChanged()
                            }
                        }
                        // Discovery is restarted and the current endpoint list is requested after
                        // every successful response, except an empty first page while a binding
                        // exists, which returns earlier.
                        restartDiscovery()
                        sendAction(ConnectionAction.GET_DISCOVERED_ENDPOINTS, null)
                    }
                }
            }
        }
    }
}
