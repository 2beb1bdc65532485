/*
 * Wraps an optional WhiteboardItem read by Gson from the JSON key "whiteboard" and makes it
 * Parcelable by hand. writeToParcel and CREATOR must agree on the layout: an int presence flag,
 * then the item's own fields only when the flag is 1.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WhiteboardUpdateData(

	@field:SerializedName("whiteboard")
	val whiteboard: WhiteboardItem? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A leading int flags whether the nullable whiteboard follows
		if (whiteboard == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The item is written inline, not through writeParcelable, so the reader must call
			// WhiteboardItem.CREATOR directly.
			whiteboard.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<WhiteboardUpdateData> {
		override fun createFromParcel(parcel: Parcel): WhiteboardUpdateData {
			return WhiteboardUpdateData(
				if (parcel.readInt() == 0) null else WhiteboardItem.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<WhiteboardUpdateData?> {
			return arrayOfNulls(size)
		}
	}
}
