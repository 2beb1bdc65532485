/*
 * Holds a team entry decoded from JSON by Gson's serialized names and passes it between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel handle name, id and
 * createdBy in one fixed order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExposureTeamItem(

	@SerializedName("name") var name: String? = null,

	@SerializedName("id") var id: Int? = null,

	@SerializedName("created_by") var createdBy: Int? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		// Nullable ints are written as a presence flag followed by the value
		val id = id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		val createdBy = createdBy
		if (createdBy == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(createdBy)
		}
	}

	class Creator : Parcelable.Creator<ExposureTeamItem> {
		/**
		 * Kotlin evaluates arguments left to right, so each flag is read just before its value. An
		 * id of 7 is read back as 1 then 7, while a null createdBy is only a 0.
		 */
		override fun createFromParcel(parcel: Parcel): ExposureTeamItem = ExposureTeamItem(
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
		)

		override fun newArray(size: Int): Array<ExposureTeamItem?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ExposureTeamItem> = Creator()
	}
}
