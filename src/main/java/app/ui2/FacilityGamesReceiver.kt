/*
 * Receives broadcasts for FacilityGamesFragment, and the mode fixed at construction decides how
 * each intent is read. Mode 0 treats it as a game list update: games are filtered to the selected
 * room and today, merged with the game adapter's current items, sorted and deduplicated by id.
 * Other modes treat it as a nearby connection event. Those events refresh the camera list and
 * start endpoint connection on an IO coroutine, or move a newly connected endpoint id from
 * cameraItems into pendingTeams.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.sort.SortComparator
import app.stats.ConnectionEvent
import com.garlato.snipbackai.data.NearbyEndpoints
import com.garlato.snipbackai.data.GameItem
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * BroadcastReceiver handling:
 * - game list updates (mode 0)
 * - nearby connection state changes (any other mode)
 */
class FacilityGamesReceiver(
    private val owner: FacilityGamesFragment,
    private val mode: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (mode) {
            // Game list updates
            0 -> {
                // Compute start of today
                val cal = Calendar.getInstance()
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                // Divided by 1000 because gameDate and facilityCamDuration are compared with it in
                // seconds.
                val startOfToday = cal.timeInMillis / 1000

                val fetchedGames = intent.getParcelableArrayListExtra<GameItem>("games_list_info")
                // Keep games of the selected room that have not ended before today
                val filteredGames: List<GameItem>? = fetchedGames?.filter {
                    // A game is kept if it starts today or later, or if its start plus
                    // facilityCamDuration reaches today. For example, a game starting 600 s before
                    // midnight with duration 1200 ends 600 s after midnight and is kept.
                    it.facilityRoomId == owner.selectedRoom.id.toLong() &&
                            (it.gameDate.toLong() >= startOfToday ||
                                    it.facilityCamDuration + it.gameDate.toLong() >= startOfToday)
                }

                // A missing extra leaves the adapter untouched. An empty list still clears the
                // adapter and refills it from the old items.
                filteredGames?.let {
                    val adapter = owner.gameListAdapter
                    // The copy is taken before clear(), because the old items are needed for the
                    // merge.
                    val items = ArrayList(adapter.games as List<GameItem>)
                    adapter.games.clear()
                    val merged = filteredGames + items
                    val sorted = merged.sortedWith(SortComparator(5))
                    // distinctBy keeps the first item per id in sorted order. Since sortedWith is
                    // stable, when two copies compare equal the fetched one, placed first by the
                    // merge, is kept.
                    val unique = sorted.distinctBy { gameItem -> gameItem.id }
                    adapter.games.addAll(unique)
                    adapter.notifyDataSetChanged()
                }
            }
            // Nearby connection state
            else -> {
                // The extra must be present, because a null cannot be cast to the non-null
                // ConnectionEvent type.
                val connectionEvent = intent.getSerializableExtra("nearby_connection_state_action_extra") as ConnectionEvent
                when (connectionEvent) {
                    ConnectionEvent.DEVICE_DETECTED,
                    ConnectionEvent.LOST_ENDPOINT_UPDATED,
                    ConnectionEvent.DISCOVERED_ENDPOINT_UPDATED -> {
                        val endpointList = intent.getParcelableArrayListExtra<NearbyEndpoints>(
                            "discovered_endpoint_list_extra"
                        )
                        Log.d(
                            owner.logTag,
                            "onReceive: device list updated via ${connectionEvent.name}, endpoint info: ${endpointList?.size}"
                        )
                        // A null list shows as empty in the adapter, but ConnectEndpointsCoroutine
                        // still receives the null.
                        owner.cameraListAdapter.setItems(endpointList ?: emptyList())
                        // A fresh scope not bound to the fragment, so the coroutine is not
                        // cancelled with it.
                        CoroutineScope(Dispatchers.IO).launch {
                            ConnectEndpointsCoroutine(endpointList, owner).execute()
                        }
                    }
                    ConnectionEvent.CONNECTED_ENDPOINT_UPDATED -> {
                        val endpointId = intent.getStringExtra("nearby_endpoint_id_extra")
                        if (endpointId != null) {
                            Log.d(
                                owner.logTag,
                                "onReceive: connected endpoint updated, endpointId: $endpointId"
                            )
                            // The endpoint id moves from cameraItems to pendingTeams. A missing id
                            // changes neither.
                            owner.pendingTeams.add(endpointId)
                            owner.cameraItems.remove(endpointId)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
