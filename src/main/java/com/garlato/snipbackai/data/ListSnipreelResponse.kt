/*
 * Holds a response envelope with mutable, nullable fields and makes it Parcelable by hand. The
 * private Parcel constructor must read data, message and status in the order writeToParcel writes
 * them, or the fields come back misaligned.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListSnipreelResponse(
    @SerializedName("data")
    var data: SnipreelData? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Int? = null
) : Parcelable {
    /**
     * Each flag read decides whether the next value exists. For example, a Parcel holding 0, then
     * a message, then 1 and 200 gives null data and status 200.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SnipreelData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether each nullable value follows
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        // Local copy so status can be smart-cast to Int for writeInt.
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ListSnipreelResponse> {
        override fun createFromParcel(parcel: Parcel): ListSnipreelResponse {
            return ListSnipreelResponse(parcel)
        }

        override fun newArray(size: Int): Array<ListSnipreelResponse?> {
            return arrayOfNulls(size)
        }
    }
}
