/*
 * Wraps scorecard data with a server message and status code. It is parcelled as a 0/1 flag plus
 * nested data, the message string, then a 0/1 flag plus status, and the reader consumes the same
 * sequence.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VolleyballScoreListResponse(
    @SerializedName("data")
    val data: VolleyballScorecardData? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested scorecard writes its fields inline, so VolleyballScorecardData's reader
            // must consume exactly those fields or the message is read from the wrong position.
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

    companion object CREATOR : Parcelable.Creator<VolleyballScoreListResponse> {
        override fun createFromParcel(parcel: Parcel): VolleyballScoreListResponse {
            // Reads run left to right in write order. For example, flag 0, null message and flag 0
            // rebuild an all-null response.
            return VolleyballScoreListResponse(
                if (parcel.readInt() == 0) null else VolleyballScorecardData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<VolleyballScoreListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
