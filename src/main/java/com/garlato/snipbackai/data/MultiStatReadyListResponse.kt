/*
 * Represents the ready-games list reply, made of its data, message and status code, and parcels it
 * in that order. The data is nested behind a presence flag, the message is written as a plain
 * string, and the status is written behind a presence flag.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultiStatReadyListResponse(
    @SerializedName("data")
    val data: MultiStatReadyGameData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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

    companion object CREATOR : Parcelable.Creator<MultiStatReadyListResponse> {
        override fun createFromParcel(parcel: Parcel): MultiStatReadyListResponse {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. For
            // example, a status of 200 is written as 1 then 200 and read back as 200.
            return MultiStatReadyListResponse(
                if (parcel.readInt() == 0) null else MultiStatReadyGameData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<MultiStatReadyListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
