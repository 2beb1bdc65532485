/*
 * Carries a server reply of optional data, message and status, which Gson fills from the named
 * JSON keys, and lets it pass through an Android Parcel. writeToParcel and CREATOR must agree on
 * one fixed order: data, then message, then status.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TennisMappingResponse(
	@field:SerializedName("data")
	val data: TennisMappingData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 0/1 flag comes before each nullable non-string value, so the reader knows whether more
		// bytes follow. A null status writes only the 0.
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
		parcel.writeString(message)
		if (status == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(status)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TennisMappingResponse> {
		/**
		 * The reads go straight into constructor positions, so they must follow the write order
		 * exactly.
		 */
		override fun createFromParcel(parcel: Parcel): TennisMappingResponse {
			return TennisMappingResponse(
				parcel.readInt().let { if (it == 0) null else TennisMappingData.CREATOR.createFromParcel(parcel) },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() }
			)
		}

		override fun newArray(size: Int): Array<TennisMappingResponse?> {
			return arrayOfNulls(size)
		}
	}
}
