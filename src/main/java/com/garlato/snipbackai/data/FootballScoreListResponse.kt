/*
 * Wraps a JSON reply whose optional payload is a FootballScorecardData, together with a message
 * and a status code, so the reply can travel in a Parcel. Nullable values are written behind a
 * presence flag, except the string. The read order in the constructor must match the write order
 * in writeToParcel: payload, message, status.
 */
package com.garlato.snipbackai.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FootballScoreListResponse(
    @SerializedName("data")
    val data: FootballScorecardData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<FootballScorecardData>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * With a payload, the layout is the int 1, the payload's own fields, the message, then a flag
     * and status.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // The message is written without a flag because writeString stores null itself and
        // readString returns it.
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

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FootballScoreListResponse> {
        override fun createFromParcel(parcel: Parcel): FootballScoreListResponse {
            return FootballScoreListResponse(parcel)
        }

        override fun newArray(size: Int): Array<FootballScoreListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
