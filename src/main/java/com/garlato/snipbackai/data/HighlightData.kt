/*
 * Parcelable Gson model carrying one Highlights object, so it can be parsed from JSON and passed
 * through a Parcel.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HighlightData(
    @SerializedName("highlights")
    val highlights: Highlights? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the only field; createFromParcel must read back exactly this one value.
        parcel.writeParcelable(highlights, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HighlightData> {
        override fun createFromParcel(parcel: Parcel): HighlightData {
            // Rebuilds the nested Highlights using this class's class loader.
            return HighlightData(parcel.readParcelable(HighlightData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<HighlightData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightData> = Creator()
    }
}
