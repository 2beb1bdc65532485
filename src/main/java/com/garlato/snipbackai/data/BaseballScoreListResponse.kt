/*
 * Holds a server response of optional scorecard data, a message and a numeric status, mapped from
 * JSON by Gson through the SerializedName keys and passed between Android components as a
 * Parcelable. The parcel layout is a presence flag with the nested data, then the message string,
 * then a presence flag with the status. The CREATOR companion rebuilds instances through the
 * Parcel constructor.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseballScoreListResponse(

    @SerializedName("data")
    val data: BaseballScorecardData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null,

) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes, so any mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // A nonzero flag means the nested data was written inline right after it, so its
            // CREATOR reads on from the same position.
            BaseballScorecardData.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),

        // A leading flag tells whether the status value follows
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
    )

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A 0 flag alone stands for null, so no nested values follow it.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, i)
        }
        // Parcel.writeString accepts null and readString returns it, so the message needs no flag.
        parcel.writeString(message)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            // For example, status 200 is written as 1, then 200.
            parcel.writeInt(1)
            parcel.writeInt(status)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseballScoreListResponse> {
        override fun createFromParcel(parcel: Parcel): BaseballScoreListResponse {
            return BaseballScoreListResponse(parcel)
        }

        override fun newArray(size: Int): Array<BaseballScoreListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
