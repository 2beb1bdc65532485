/*
 * Describes a room that Gson fills from JSON and that Android passes between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * timestamp, organization, name, cams, id.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomsItem(

	@field:SerializedName("created_at_timestamp")
	val createdAtTimestamp: Int = 0,

	@field:SerializedName("organization_id")
	val organizationId: Int = 0,

	@field:SerializedName("name")
	val name: String = "",

	@field:SerializedName("cams")
	val cams: List<FacilityCamsItem>? = null,

	@field:SerializedName("id")
	val id: Int = 0
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(createdAtTimestamp)
		parcel.writeInt(organizationId)
		parcel.writeString(name)
		// A null list writes only a 0 flag. An empty list writes 1 and then size 0, so the two
		// cases stay distinct when read back.
		if (cams == null) {
			parcel.writeInt(0)
		} else {
			// presence flag, then size, then each item
			parcel.writeInt(1)
			parcel.writeInt(cams.size)
			for (item in cams) {
				// Each camera writes itself inline, so FacilityCamsItem's reader must consume
				// exactly those values.
				item.writeToParcel(parcel, flags)
			}
		}
		parcel.writeInt(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RoomsItem> {
		override fun createFromParcel(parcel: Parcel): RoomsItem {
			val createdAtTimestamp = parcel.readInt()
			val organizationId = parcel.readInt()
			// The non-null assertion holds because name is always written from a non-null String.
			val name = parcel.readString()!!
			val cams = if (parcel.readInt() == 0) { // list was written as null
				null
			} else {
				val size = parcel.readInt()
				ArrayList<FacilityCamsItem>(size).apply {
					repeat(size) { add(FacilityCamsItem.CREATOR.createFromParcel(parcel)) }
				}
			}
			val id = parcel.readInt()
			return RoomsItem(createdAtTimestamp, organizationId, name, cams, id)
		}

		override fun newArray(size: Int): Array<RoomsItem?> {
			return arrayOfNulls(size)
		}
	}
}
