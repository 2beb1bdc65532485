/*
 * Carries a profile payload that Gson maps from JSON: an updated user plus three integer role
 * fields.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, absent keys should leave user null and the roles zero.
 */
data class ProfileData(
    @SerializedName("user")
    val user: UpdatedUser? = null,
    @SerializedName("newRoleId") val newRoleId: Int? = 0,
    @SerializedName("ExistingRole") val existingRole: Int? = 0,
    @SerializedName("roleCheck") val roleCheck: Int? = 0,
)
