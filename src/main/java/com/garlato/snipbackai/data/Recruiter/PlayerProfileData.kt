/*
 * Holds a player profile read from the JSON key user_profile, defaulting to an empty profile.
 */
package com.garlato.snipbackai.data.Recruiter

import com.google.gson.annotations.SerializedName

data class PlayerProfileData(
    @SerializedName("user_profile") var userProfile: PlayerProfile? = PlayerProfile()
)
