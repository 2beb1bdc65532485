/*
 * Gson-mapped response with optional highlight data, a message and a status, which can also be
 * sent through an Android Parcel. writeToParcel and Creator must agree on the order: a presence
 * flag and then the highlight data, the message, and then a flag and the status.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.room.AppHelpers

data class CheckHighlightReelExistsResponse(

	@field:SerializedName("data")
	val highlightData: HighlightData? = null,

	@field:SerializedName("message")
	val message: String? = null,
	
	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, i: Int) {
		// A leading 0 marks null, so createFromParcel skips HighlightData.CREATOR; a 1 means the
		// highlight fields follow.
		if (this.highlightData == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			this.highlightData.writeToParcel(out, i)
		}
		out.writeString(this.message)
		if (this.status == null) {
			out.writeInt(0)
		} else {
			AppHelpers.writeIntegerField(out, 1, this.status)
		}
	}

	class Creator : Parcelable.Creator<CheckHighlightReelExistsResponse> {
		override fun createFromParcel(parcel: Parcel): CheckHighlightReelExistsResponse {
			// The arguments are read in exactly the order they were written, so reordering either
			// side shifts every later read.
			return CheckHighlightReelExistsResponse(
				if (parcel.readInt() == 0) null else HighlightData.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<CheckHighlightReelExistsResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CheckHighlightReelExistsResponse> = Creator()
	}
}
