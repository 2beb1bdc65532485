/*
 * Holds a scoreboard payload that Gson maps from JSON: paging info plus a list of weightlifting
 * scorecard items. It is made Parcelable by hand so it can travel in Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: the paging
 * flag and body, then the scorecard flag, size and items. Paging is read back through its own
 * CREATOR, and each scorecard item through the creator that parcelableCreator supplies.
 */
package com.garlato.snipbackai.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScoreBoardData(
    @SerializedName("paging")
    val paging: Paging? = null,
    @SerializedName("scorecard") val scorecard: List<WeightliftingScorecardItem>? = null
) : Parcelable {

    // Each nullable value is preceded by a presence flag; the list is written as its size followed by its items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val paging = this.paging
        if (paging == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paging.writeToParcel(parcel, flags)
        }
        val scorecard = this.scorecard
        if (scorecard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scorecard.size)
            for (item in scorecard) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreBoardData> {
        override fun createFromParcel(parcel: Parcel): ScoreBoardData {
            // The flag is read first, and a Paging body is consumed only when that flag is
            // nonzero, mirroring the write side.
            val paging = if (parcel.readInt() == 0) null else Paging.CREATOR.createFromParcel(parcel)
            var list: ArrayList<WeightliftingScorecardItem>? = null
            // A nonzero flag means a size and that many items follow; an empty list is written as
            // 1, 0 and comes back as an empty list rather than null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Example: two items written as 1, 2, item, item produce an ArrayList presized to
                // 2, and the loop reads both items in their original order.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(parcelableCreator<WeightliftingScorecardItem>().createFromParcel(parcel))
                }
            }
            return ScoreBoardData(paging, list)
        }

        /**
         * Parcelable.Creator requires this; it returns a null-filled array of the requested
         * length.
         */
        override fun newArray(size: Int): Array<ScoreBoardData?> {
            return arrayOfNulls(size)
        }
    }
}
