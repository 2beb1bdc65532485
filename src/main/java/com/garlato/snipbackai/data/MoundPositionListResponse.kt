/*
 * Wraps a mount position list: JSON key data fills mountPositionData, and the other fields keep
 * their names.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class MoundPositionListResponse(
    @SerializedName("data")
    var mountPositionData: List<MountPositionData>? = arrayListOf(),
    var message: String? = "",
    var status: Int? = 0
)
