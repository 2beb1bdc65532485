/*
 * Sends the payload to the endpoint through nearByConnectionActions, and does nothing when that is
 * null.
 */
package com.garlato.snipbackai.control

import com.google.android.gms.nearby.connection.Payload

internal fun CameraControl2.sendPayloadTask(
    endpointId: String,
    payload: Payload,
) {
    nearByConnectionActions?.sendPayload(endpointId, payload)
}
