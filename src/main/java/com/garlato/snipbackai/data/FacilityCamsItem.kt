/*
 * Holds a camera entry decoded from JSON by Gson's serialized names and parcels it as three ints
 * and a string. Every field defaults to 0 or an empty string, so none is ever null.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FacilityCamsItem(

	@SerializedName("unique_id") val uniqueId: Int = 0,

	@SerializedName("created_at_timestamp") val createdAtTimestamp: Int = 0,

	@SerializedName("name") val name: String = "",

	@SerializedName("id") val id: Int = 0
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(
		parcel: Parcel,
		flags: Int,
	) {
		parcel.writeInt(uniqueId)
		parcel.writeInt(createdAtTimestamp)
		parcel.writeString(name)
		parcel.writeInt(id)
	}

	class Creator : Parcelable.Creator<FacilityCamsItem> {
		/**
		 * Reads follow the write order: uniqueId, createdAtTimestamp, name, id. name is always
		 * written as a non-null String, which the !! relies on.
		 */
		override fun createFromParcel(parcel: Parcel): FacilityCamsItem = FacilityCamsItem(
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readInt(),
		)

		override fun newArray(size: Int): Array<FacilityCamsItem?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FacilityCamsItem> = Creator()
	}
}
