package com.garlato.snipbackai.control

import e2.m_2

/**
 * Does nothing when nearByConnectionActions is null. The payload goes only to the given endpoint.
 */
internal fun CameraControl2.sendPayloadTask(
    endpointId: String,
    payload: m_2,
) {
    nearByConnectionActions?.sendPayload(endpointId, payload)
}
