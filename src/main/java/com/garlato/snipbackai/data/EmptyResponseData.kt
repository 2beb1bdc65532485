/*
 * Parcelable wrapper around one nullable string, which writeToParcel writes and createFromParcel
 * reads back, so the two must change together.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

data class EmptyResponseData(
    val any: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(any)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field Android needs to unparcel.
     */
    companion object CREATOR : Parcelable.Creator<EmptyResponseData> {
        override fun createFromParcel(parcel: Parcel): EmptyResponseData {
            return EmptyResponseData(parcel.readString())
        }

        override fun newArray(size: Int): Array<EmptyResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
