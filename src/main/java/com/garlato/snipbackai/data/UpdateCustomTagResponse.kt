/*
 * Carries the data, message and status of a custom-tag update response, parsed by Gson, and
 * flattens it into a Parcel. Nullable data and status each get a 0/1 marker before their value,
 * and message goes through writeString. CREATOR reads the fields back in the same order and hands
 * the nested data to UpdateCustomTagData's creator.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateCustomTagResponse(
    @SerializedName("data") val data: UpdateCustomTagData? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Nullable values are preceded by a 0/1 presence marker.
        val data = data
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested object writes its own marker, count and tags into the same parcel, all
            // between this data marker and the message.
            data.writeToParcel(dest, flags)
        }
        writeString(message)
        val status = status
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(status)
        }
    }

    companion object CREATOR : Parcelable.Creator<UpdateCustomTagResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateCustomTagResponse {
            // The arguments are evaluated left to right, matching the write order: data marker and
            // body, message, then status marker and value. For example, a status of 200 is read as
            // 1 and then 200.
            return UpdateCustomTagResponse(
                if (parcel.readInt() == 0) null else UpdateCustomTagData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<UpdateCustomTagResponse?> {
            return arrayOfNulls(size)
        }
    }
}
