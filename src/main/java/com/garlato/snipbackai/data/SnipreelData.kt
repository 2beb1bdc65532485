/*
 * Holds the list of reel items that Gson reads from the "snipReel" key, and lets Android pass it
 * between components as a Parcelable. The secondary constructor and writeToParcel must read and
 * write the same sequence of ints, or every later field in the parcel is misread.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SnipreelData(
    @SerializedName("snipReel")
    var snipReel: List<SnipReelItem?>? = null
) : Parcelable {
    // Parcel layout: presence flag, then size, then a presence flag before each item.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            // A zero flag restores null, not an empty list, so null and empty survive the round
            // trip as different values.
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<SnipReelItem?>(size)
            var i = 0
            while (i != size) {
                // The item's own flag is read first, then SnipReelItem.CREATOR consumes that
                // item's fields from the same parcel.
                list.add(if (parcel.readInt() == 0) null else SnipReelItem.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = snipReel
        if (list == null) {
            parcel.writeInt(0)
        } else {
            // For example, the list [a, null] writes 1, 2, 1, a's fields, 0.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                if (item == null) {
                    parcel.writeInt(0)
                    // Only the 0 flag is written for a null item, so the reader adds null without
                    // consuming any item fields.
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnipreelData> {
        override fun createFromParcel(parcel: Parcel): SnipreelData {
            return SnipreelData(parcel)
        }

        override fun newArray(size: Int): Array<SnipreelData?> {
            return arrayOfNulls(size)
        }
    }
}
