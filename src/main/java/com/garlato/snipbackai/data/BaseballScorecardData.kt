/*
 * Pairs optional paging information with an optional scorecard as the data part of the list
 * response, and parcels both nested objects inline. Each object follows a presence flag: 1 and
 * then the object's own fields, or 0 alone for null. Reading takes the paging first and the
 * scorecard second, in the same order as writing.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseballScorecardData(

    @SerializedName("paging")
    val paging: Paging? = null,
    @SerializedName("scorecard")
    val scorecard: BaseballScorecard? = null,

) : Parcelable {
    /**
     * Each nested CREATOR must read exactly what its writer wrote, or the scorecard read starts at
     * the wrong position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            Paging.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            BaseballScorecard.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (paging == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing inline stores no class name, so the reader must call Paging.CREATOR
            // directly.
            paging.writeToParcel(parcel, i)
        }
        if (scorecard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present scorecard writes 1, then its id, its game id flag and value, four strings
            // and its score list.
            scorecard.writeToParcel(parcel, i)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseballScorecardData> {
        override fun createFromParcel(parcel: Parcel): BaseballScorecardData {
            return BaseballScorecardData(parcel)
        }

        override fun newArray(size: Int): Array<BaseballScorecardData?> {
            return arrayOfNulls(size)
        }
    }
}
