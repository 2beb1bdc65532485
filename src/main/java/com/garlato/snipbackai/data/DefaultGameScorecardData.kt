/*
 * Holds a JSON response's paging info and scorecard, and parcels each one behind a presence flag:
 * 0 for null, 1 followed by the object's own fields. The nested objects are written inline rather
 * than as tagged parcelables, so the reader rebuilds them by calling their CREATORs directly, in
 * the same order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultGameScorecardData(
    @SerializedName("paging")
    val paging: Paging? = null,
    @SerializedName("scorecard")
    val scorecard: DefaultGameScorecard? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable member is preceded by a presence flag
        val paging = paging
        if (paging == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paging.writeToParcel(parcel, flags)
        }
        val scorecard = scorecard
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

    companion object CREATOR : Parcelable.Creator<DefaultGameScorecardData> {
        override fun createFromParcel(parcel: Parcel): DefaultGameScorecardData {
            return DefaultGameScorecardData(
                if (parcel.readInt() == 0) null else Paging.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) DefaultGameScorecard.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<DefaultGameScorecardData?> {
            return arrayOfNulls(size)
        }
    }
}
