package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * A device as the server knows it: its stored name (updateDeviceMappingTable) and, for a game's
 * active sessions (getActiveSessionStatusV2), the devices attached to them.
 */
data class DeviceInfo(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("devices")
    val devices: List<AttachedDevices>? = null
)
