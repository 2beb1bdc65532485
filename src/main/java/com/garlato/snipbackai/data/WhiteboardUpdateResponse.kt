/*
 * Gson-parsed envelope that carries optional WhiteboardUpdateData, a message and a status code,
 * made Parcelable by hand. writeToParcel writes the data flag and body, then the message string,
 * then the status flag and value, and createFromParcel reads back that same sequence.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WhiteboardUpdateResponse(

	@field:SerializedName("data")
	val data: WhiteboardUpdateData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are preceded by an int presence flag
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

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<WhiteboardUpdateResponse> {
		override fun createFromParcel(parcel: Parcel): WhiteboardUpdateResponse {
			// Reads follow write order exactly, so changing one side alone misaligns every later
			// read.
			return WhiteboardUpdateResponse(
				data = if (parcel.readInt() == 0) null else WhiteboardUpdateData.CREATOR.createFromParcel(parcel),
				message = parcel.readString(),
				status = if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<WhiteboardUpdateResponse?> {
			return arrayOfNulls(size)
		}
	}
}
