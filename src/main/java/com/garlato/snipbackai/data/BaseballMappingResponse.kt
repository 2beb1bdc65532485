/*
 * Carries a BaseballMappingData payload with a message and status from JSON, and can travel as a
 * Parcelable. The constructor rebuilds the object by reading back exactly the sequence that
 * writeToParcel writes.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BaseballMappingResponse(

	@field:SerializedName("data")
	val data: BaseballMappingData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable {
	// Nullable values are preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else BaseballMappingData.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null
	) {
	}

	/**
	 * Example: if data is null and status is 200, this writes 0, the message string, 1, then 200.
	 * Reading it back gives a null data and a status of 200.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested object is written inline rather than through writeParcelable. The
			// constructor therefore reads it straight from the parcel with
			// BaseballMappingData.CREATOR, with no class name in between.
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

	companion object CREATOR : Parcelable.Creator<BaseballMappingResponse> {
		override fun createFromParcel(parcel: Parcel): BaseballMappingResponse {
			return BaseballMappingResponse(parcel)
		}

		override fun newArray(size: Int): Array<BaseballMappingResponse?> {
			return arrayOfNulls(size)
		}
	}
}
