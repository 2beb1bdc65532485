package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * The user as updateUser returns it (ProfileData.user), with its organization memberships.
 */
data class UpdatedUser(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("organization")
    val organization: List<Organization?>? = null
)
