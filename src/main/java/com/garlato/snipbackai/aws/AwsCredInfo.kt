/*
 * Gson model of one credential record. It maps snake_case JSON fields onto nullable properties
 * that default to null when absent.
 */
package com.garlato.snipbackai.aws

import com.google.gson.annotations.SerializedName

data class AwsCredInfo(
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("secret")
    val secret: String? = null,
    @SerializedName("key")
    val key: String? = null
)
