/*
 * Wraps a UserProfile read from the JSON key user_profile.
 */
package com.garlato.snipbackai.data.Recruiter

import com.google.gson.annotations.SerializedName

data class UserProfileData(
    @SerializedName("user_profile")
    val userProfile : UserProfile
)
