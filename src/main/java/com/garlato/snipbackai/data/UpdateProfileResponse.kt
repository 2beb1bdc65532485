package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to updateUser: data.user plus the role fields of ProfileData.
 */
data class UpdateProfileResponse(
    @SerializedName("data")
    val profileData: ProfileData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)
