/*
 * Pairs optional paging information with an optional scorecard and parcels them as two flagged
 * sections. A 0 means the value was absent, and a 1 means the nested object's own writeToParcel
 * output follows immediately.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasketballScorecardData (
    @SerializedName("paging") val paging: Paging? = null,
    @SerializedName("scorecard") val scorecard: BasketballScorecard? = null
    ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paging == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paging.writeToParcel(parcel, flags)
        }

        // The scorecard section must come after paging, because createFromParcel evaluates its
        // constructor arguments left to right and reads the paging flag and body first.
        if (scorecard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scorecard.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasketballScorecardData> {
        override fun createFromParcel(parcel: Parcel): BasketballScorecardData {
            return BasketballScorecardData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Paging.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BasketballScorecard.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<BasketballScorecardData?> {
            return arrayOfNulls(size)
        }
    }
}
