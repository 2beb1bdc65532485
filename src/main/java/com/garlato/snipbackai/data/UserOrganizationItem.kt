package com.garlato.snipbackai.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * One organization membership of a user (User.organization): the organization's id and name, the
 * member's user_id and role_id.
 */
@Parcelize
data class UserOrganizationItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("role_id")
    val roleId: Int? = null,
    @SerializedName("settings")
    val settings: OrgSettings? = null
) : Parcelable
