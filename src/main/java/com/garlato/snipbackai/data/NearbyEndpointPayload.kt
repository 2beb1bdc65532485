/*
 * Pairs a Nearby Connections payload with its endpoint id and a mutable playing flag.
 */
package com.garlato.snipbackai.data

import com.google.android.gms.nearby.connection.Payload
import java.io.Serializable

data class NearbyEndpointPayload(
    val endpointId: String,
    var payload: Payload,
    var isPlaying: Boolean = false
):Serializable
