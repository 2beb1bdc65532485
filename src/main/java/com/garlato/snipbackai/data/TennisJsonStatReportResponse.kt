/*
 * Wraps the "data" array of a tennis stat report so the whole report can be passed through a
 * Parcel. The list is written as a presence flag and a size. Each item then gets a flag followed
 * by that item's own fields, and Creator mirrors this order using TennisJsonDataItem.CREATOR.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TennisJsonStatReportResponse (
	@SerializedName("data")
	val data: List<TennisJsonDataItem?>? = null
):  Parcelable {

	// Write the object into Parcel, in the same order as Creator reads it
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (data == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(data.size)
			for (item in data) {
				if (item == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					item.writeToParcel(out, flags)
				}
			}
		}
	}

	class Creator : Parcelable.Creator<TennisJsonStatReportResponse> {
		// Read the object from Parcel, in the order writeToParcel writes it
		override fun createFromParcel(parcel: Parcel): TennisJsonStatReportResponse {
			// The list stays null when the leading flag is 0, so a null list comes back as null;
			// an empty list is written as 1, 0 and comes back empty.
			var list: ArrayList<TennisJsonDataItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				list = ArrayList(size)
				for (index in 0 until size) {
					list.add(if (parcel.readInt() == 0) null else TennisJsonDataItem.CREATOR.createFromParcel(parcel))
				}
			}
			return TennisJsonStatReportResponse(list)
		}

		override fun newArray(size: Int): Array<TennisJsonStatReportResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * Android finds this static field when it unparcels the response.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<TennisJsonStatReportResponse> = Creator()
	}

	override fun describeContents(): Int {
		return 0
	}
}
