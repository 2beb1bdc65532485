/*
 * Carries a single token string from a JSON response and parcels it as one string, null included,
 * which createFromParcel reads back from the same position.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WebTokenData(
    @SerializedName("token") val token: String? = null
):Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebTokenData> {
        override fun createFromParcel(parcel: Parcel): WebTokenData = WebTokenData(parcel.readString())
        override fun newArray(size: Int): Array<WebTokenData?> = arrayOfNulls(size)
    }
}
