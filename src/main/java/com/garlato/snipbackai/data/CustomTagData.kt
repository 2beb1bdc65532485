/*
 * Wraps one CustomTag from JSON key customTag, null when the key is absent.
 */
package com.garlato.snipbackai.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomTagData (
    @SerializedName("customTag")
    val customTag: CustomTag? = null

) : Parcelable
