/*
 * Wraps mapping data with a server message and status code. It parcels them as flag-prefixed
 * nested data, then the message string, then a flag-prefixed status, and the reader walks the same
 * sequence.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VolleyballMappingResponse(

    @SerializedName("data")
    val data: VolleyballMappingData? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields inline, so its reader must consume exactly those
            // fields before the message is read.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VolleyballMappingResponse> {
        override fun createFromParcel(parcel: Parcel): VolleyballMappingResponse {
            // Arguments are evaluated left to right, matching the write order. For example, null
            // data, message "ok" and status 200 write 0, "ok", 1, 200 and read back the same
            // values.
            return VolleyballMappingResponse(
                if (parcel.readInt() == 0) null else VolleyballMappingData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<VolleyballMappingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
