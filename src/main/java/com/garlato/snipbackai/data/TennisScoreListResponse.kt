/*
 * Wraps a paged list reply with optional data, message, status and paging, which Gson parses and
 * which can travel across Android Parcels. Fields are written in declaration order, and CREATOR
 * reads them back in that same order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TennisScoreListResponse(

	@field:SerializedName("data")
	val data: TennisData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null,

	@field:SerializedName("paging")
	val paging: Paging? = null
) : Parcelable {
	/**
	 * Nested objects and the status get a leading 0/1 flag. A 1 means the value follows, so a null
	 * field costs a single int.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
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
		if (paging == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			paging.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TennisScoreListResponse> {
		override fun createFromParcel(parcel: Parcel): TennisScoreListResponse {
			// The reads mirror the write order exactly, with paging last, after the status flag
			// and its value.
			return TennisScoreListResponse(
				parcel.readInt().let { if (it == 0) null else TennisData.CREATOR.createFromParcel(parcel) },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else Paging.CREATOR.createFromParcel(parcel) }
			)
		}

		override fun newArray(size: Int): Array<TennisScoreListResponse?> {
			return arrayOfNulls(size)
		}
	}
}
