/*
 * Gson model for a reply with mapping data, message and status; @Parcelize generates the
 * Parcelable code so it can travel in bundles and intents.
 */
package com.garlato.snipbackai.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddTagCollectionMappingResponse(
    @SerializedName("data")
    val data: TagCollectionMappingData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
) : Parcelable
