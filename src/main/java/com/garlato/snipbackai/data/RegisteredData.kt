/*
 * Gson wrapper around the optional User read from the "user" key.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class RegisteredData(

    @SerializedName("user")
    val user: User? = null
)
