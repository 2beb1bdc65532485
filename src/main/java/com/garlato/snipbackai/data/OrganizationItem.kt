/*
 * Holds one organization record parsed by Gson from JSON. Every field is nullable, so a missing
 * key leaves null, and id also carries Room's PrimaryKey annotation.
 */
package com.garlato.snipbackai.data

import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

data class OrganizationItem(
    @SerializedName("id")
    @PrimaryKey
    var id: Int?,
    @SerializedName("updated_at") val updatedAt: Int?,
    @SerializedName("name") var name: String?,
    @SerializedName("created_at") val createdAt: Int?,
    @SerializedName("unique_number") val uniqueNumber: String?,
    @SerializedName("created_by") val createdBy: Int?,
)
