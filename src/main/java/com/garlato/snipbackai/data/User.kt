package com.garlato.snipbackai.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The signed-in user as login, facility login and register return it (data.user). Parcelable so
 * it can ride on the login and register broadcasts. token is set only on login replies.
 */
@Parcelize
data class User(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("uniqueId")
    val uniqueId: Int? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("device_name")
    val device_name: String? = null,
    @SerializedName("is_terms_accepted")
    val is_terms_accepted: Int? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("organization")
    val organization: List<UserOrganizationItem>? = null
) : Parcelable
