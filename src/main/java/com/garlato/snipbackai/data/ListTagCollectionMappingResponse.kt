/*
 * Wraps ListTagCollectionMappingData with the server's message and status and writes them to a
 * Parcel in the order data, message, status. The nested data object writes itself through its own
 * writeToParcel. Its bytes therefore sit between this class's data flag and the message string,
 * and both sides must use that layout.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListTagCollectionMappingResponse(

	@field:SerializedName("data")
	val data: ListTagCollectionMappingData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable {
	// Nullable data and status are preceded by a 0/1 presence flag.
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else ListTagCollectionMappingData.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
		// message needs no presence flag, because writeString and readString carry a null value
		// themselves.
		parcel.writeString(message)
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// status is read as a plain Int only after the null check, so a null status writes
			// just the 0 flag.
			parcel.writeInt(status)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ListTagCollectionMappingResponse> {
		override fun createFromParcel(parcel: Parcel): ListTagCollectionMappingResponse {
			return ListTagCollectionMappingResponse(parcel)
		}

		override fun newArray(size: Int): Array<ListTagCollectionMappingResponse?> {
			return arrayOfNulls(size)
		}
	}
}
