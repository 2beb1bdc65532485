/*
 * Holds a response envelope mapped from JSON keys and makes it Parcelable by hand, so it can
 * travel through a Parcel. writeToParcel and the private Parcel constructor must keep the same
 * field order: data, then message, then status.
 */
package com.garlato.snipbackai.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListCustomTagResponse(
    @SerializedName("data")
    val `data`: CustomTagListData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. A flag of 0 gives null; otherwise
     * the value is read next.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<CustomTagListData>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether each nullable value follows
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // writeString accepts null and readString returns it, so message needs no flag.
        parcel.writeString(message)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ListCustomTagResponse> {
        override fun createFromParcel(parcel: Parcel): ListCustomTagResponse {
            return ListCustomTagResponse(parcel)
        }

        override fun newArray(size: Int): Array<ListCustomTagResponse?> {
            return arrayOfNulls(size)
        }
    }
}
