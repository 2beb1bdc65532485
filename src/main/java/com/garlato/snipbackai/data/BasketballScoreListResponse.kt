/*
 * Wraps an envelope of optional scorecard data, message and status, and flattens it into a Parcel.
 * Each nullable non-String field is preceded by a 0/1 presence flag, which createFromParcel checks
 * before reading the value. The message relies on writeString and readString to carry null
 * themselves.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasketballScoreListResponse(
    @SerializedName("data") val data: BasketballScorecardData? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested data writes itself into this same parcel, so
            // BasketballScorecardData.CREATOR must consume exactly those bytes before the message
            // is read.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<BasketballScoreListResponse> {
        override fun createFromParcel(parcel: Parcel): BasketballScoreListResponse {
            return BasketballScoreListResponse(
                if (parcel.readInt() == 0) {null} else {BasketballScorecardData.CREATOR.createFromParcel(parcel)},
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<BasketballScoreListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
