/*
 * Gson-parsed reply carrying RegisteredData, a message and a status; every field may be null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class RegisterResponse(

    @SerializedName("data")
    val data: RegisteredData? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Int? = null
)
