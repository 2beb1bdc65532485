package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to updateDeviceMappingTable: data.deviceInfo with the stored device name.
 */
data class DeviceNameUpdateResponse(
    @SerializedName("data")
    val data: DeviceNameUpdateData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

data class DeviceNameUpdateData(
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo? = null
)
