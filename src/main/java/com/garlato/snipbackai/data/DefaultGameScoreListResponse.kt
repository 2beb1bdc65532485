/*
 * Has the same envelope shape as the mapping response, but carries DefaultGameScorecardData. The
 * Parcel layout is a presence int before data, then the message string, then a presence int before
 * status. createFromParcel reads them back in that order, so changing one side alone shifts every
 * later read.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.room.AppHelpers

data class DefaultGameScoreListResponse(
	@SerializedName("data")
	val data: DefaultGameScorecardData? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("status")
	val status: Int? = null,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (data == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			data.writeToParcel(out, flags)
		}
		out.writeString(message)
		if (status == null) {
			out.writeInt(0)
		} else {
			AppHelpers.writeIntegerField(
				out,
				1,
				status
			)
		}
	}

	class Creator : Parcelable.Creator<DefaultGameScoreListResponse> {
		override fun createFromParcel(parcel: Parcel) =
			DefaultGameScoreListResponse(
				data = if (parcel.readInt() == 0) {
					null
				} else {
					DefaultGameScorecardData.CREATOR.createFromParcel(parcel)
				},
				message = parcel.readString(),
				status = if (parcel.readInt() != 0) {
					parcel.readInt()
				} else {
					null
				}
			)

		override fun newArray(size: Int) = arrayOfNulls<DefaultGameScoreListResponse>(size)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<DefaultGameScoreListResponse> = Creator()
	}
}
