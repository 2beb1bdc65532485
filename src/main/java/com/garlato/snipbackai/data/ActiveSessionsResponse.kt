/*
 * Gson model that reads the response's "data" object into DeviceInfo and extends BaseResponse.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.data.BaseResponse

data class ActiveSessionsResponse(
    @SerializedName("data")
    val sessionDeviceInfo: DeviceInfo? = null,
) : BaseResponse()
