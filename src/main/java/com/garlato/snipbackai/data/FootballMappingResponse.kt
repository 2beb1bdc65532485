/*
 * Carries a JSON reply, mapped by Gson through the serialized names, that holds an optional
 * FootballMappingData payload, a message and a status code, and lets it pass between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order (data, message, status), so any change to one has to be made to the other.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FootballMappingResponse(
    @SerializedName("data")
    val data: FootballMappingData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else FootballMappingData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * For example, status 200 is written as the ints 1 then 200, and a null status as the single
     * int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes itself inline, which is why the constructor rebuilds it
            // with FootballMappingData.CREATOR right after reading the flag.
            data.writeToParcel(parcel, flags)
        }
        // No flag is needed here because Parcel's writeString accepts null and readString returns
        // it.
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

    /**
     * Named CREATOR because Android rebuilds Parcelable objects through a static field with this
     * name.
     */
    companion object CREATOR : Parcelable.Creator<FootballMappingResponse> {
        override fun createFromParcel(parcel: Parcel): FootballMappingResponse {
            return FootballMappingResponse(parcel)
        }

        override fun newArray(size: Int): Array<FootballMappingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
