/*
 * Server reply envelope that carries the session payload, a message and a status code, and is made
 * Parcelable by hand. The fields are written in the order data flag and SessionData, then message,
 * then status flag and value. createFromParcel reads them back in exactly that order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionDetailsResponse(
    @SerializedName("data")
    val data: SessionData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // writeString encodes a null string itself, so the message needs no separate presence
        // flag.
        parcel.writeString(message)
        val status = this.status
        // Example: a status of 200 is written as 1, 200, while a null status is written as a
        // single 0.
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

    companion object CREATOR : Parcelable.Creator<SessionDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): SessionDetailsResponse {
            // Kotlin evaluates these arguments left to right, so their order matches the write
            // order; reordering them would misread the parcel.
            return SessionDetailsResponse(
                if (parcel.readInt() == 0) null else SessionData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Parcelable.Creator requires this; it returns a null-filled array of the requested
         * length.
         */
        override fun newArray(size: Int): Array<SessionDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
