/*
 * Wraps a server reply made of room data, a message and a status, mapping the JSON data key to
 * facilityData. It parcels the three in a fixed order: the nested FacilityRoomData inline behind a
 * presence flag, then the message string, then the flagged status.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FacilityRoomListResponse(
	@SerializedName("data") val facilityData: FacilityRoomData? = null,
	@SerializedName("message") val message: String? = null,
	@SerializedName("status") val status: Int? = null,
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are written as a presence flag followed by the value
		if (facilityData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			facilityData.writeToParcel(parcel, flags)
		}
		parcel.writeString(message)
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(status)
		}
	}

	class Creator : Parcelable.Creator<FacilityRoomListResponse> {
		override fun createFromParcel(parcel: Parcel): FacilityRoomListResponse {
			// A 0 flag means no nested data was written, so the next read is the message. A status
			// of 5 was written as 1 then 5 and is read back in that order.
			return FacilityRoomListResponse(
				if (parcel.readInt() == 0) null else FacilityRoomData.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
			)
		}

		override fun newArray(size: Int): Array<FacilityRoomListResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FacilityRoomListResponse> = Creator()
	}
}
