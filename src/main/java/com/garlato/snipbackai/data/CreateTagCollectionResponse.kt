/*
 * Gson-mapped reply to creating a tag collection that can also be passed in an Android Parcel.
 * writeToParcel writes data, message, then status, and the Parcel constructor reads them back in
 * that same order, so a field change must be made in both places. message needs no flag because
 * writeString and readString carry null directly.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateTagCollectionResponse(
    @SerializedName("data") var data: CustomTagCollectionCreateData? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("status") var status: Int? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CustomTagCollectionCreateData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline after its flag, so its layout must match what
            // CustomTagCollectionCreateData.CREATOR reads.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        val status = this.status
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
     * Android finds a Parcelable's creator through a static field named CREATOR, which is why the
     * companion has that name.
     */
    companion object CREATOR : Parcelable.Creator<CreateTagCollectionResponse> {
        override fun createFromParcel(parcel: Parcel): CreateTagCollectionResponse {
            return CreateTagCollectionResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateTagCollectionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
