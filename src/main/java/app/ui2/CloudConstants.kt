package app.ui2

/**
 * Local-broadcast actions and extra keys of the facility camera screen (FacilityManagementFragment).
 * The two actions it listens for are the ones it registers its receivers under; the endpoint id
 * extra is the key the nearby control receiver reads. The control actions it sends have no
 * receiver in this app.
 */
object CloudConstants {
    const val BROADCAST_NEARBY_STATE_UPDATED = "nearby_states_receiver"
    const val BROADCAST_RELOAD_FACILITY_ROOMS = "facility_room_list_receiver"
    const val INTENT_UPDATED_STATES = "nearby_updated_states_extra"
    const val INTENT_ENDPOINT_ID = "nearby_endpoint_id_extra"

    const val BROADCAST_RETRIEVE_NEARBY_STATES = "retrieve_nearby_states"
    const val BROADCAST_CLEAR_ALL_ENDPOINTS = "clear_all_endpoints"
    const val BROADCAST_STARTDISCOVERY = "start_discovery"
    const val BROADCAST_STOPDISCOVERY = "stop_discovery"
    const val BROADCAST_REQUEST_CONNECT = "request_connect"
    const val BROADCAST_DISCONNECT_REQUEST = "disconnect_request"
    const val BROADCAST_START_PREVIEW = "start_preview"
    const val BROADCAST_STOP_PREVIEW = "stop_preview"
}
