package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to getUserProfile: data.user.
 */
data class UserProfileResponse(
    @SerializedName("data")
    val data: UserProfileUserData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)

data class UserProfileUserData(
    @SerializedName("user")
    val user: Players? = null
)
