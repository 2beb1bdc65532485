/*
 * Gson-mapped audio clip entry (duration, mapping_id, url), Parcelable so it can travel between
 * Android components. Fields are written as duration, mappingId, url, and the parcel constructor
 * reads them in that same order, so changing one side alone breaks the read.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AudioItem(

	@SerializedName("duration")
	val duration: Double? = null,

	@SerializedName("mapping_id")
	val mappingId: Int? = null,

	@SerializedName("url")
	val url: String? = null

):Parcelable {
	// Each nullable number is preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()
	) {
	}

	/**
	 * Example: duration 2.5 and mappingId null write 1, 2.5, 0, then the url.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (duration == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(duration)
		}
		if (mappingId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(mappingId)
		}
		// No presence flag is written for the url because Parcel's writeString and readString
		// carry null themselves.
		parcel.writeString(url)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AudioItem> {
		override fun createFromParcel(parcel: Parcel): AudioItem {
			return AudioItem(parcel)
		}

		override fun newArray(size: Int): Array<AudioItem?> {
			return arrayOfNulls(size)
		}
	}
}
