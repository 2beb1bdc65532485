/*
 * Holds a JSON reply that Gson fills from the data, message and status keys into read-only fields.
 */
package com.garlato.snipbackai.data.Recruiter

import com.google.gson.annotations.SerializedName

data class UserRecruiterProfileResponse(
    @SerializedName("data")
    val data: UserProfileData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
