package com.garlato.snipbackai.data

import nearby.EndpointPayload
import java.io.Serializable

/**
 * Java serialization of this class also requires the payload's runtime type to be serializable.
 */
data class NearbyEndpointPayload(
    val endpointId: String,
    var payload: EndpointPayload,
    var isPlaying: Boolean = false
):Serializable
