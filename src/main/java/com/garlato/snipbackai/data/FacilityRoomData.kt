/*
 * Holds a list of room items plus its paging data and parcels both by writing each child's fields
 * inline rather than as a tagged Parcelable. The reader therefore rebuilds the children directly
 * through RoomsItem.CREATOR and Paging.CREATOR. Any change to the write order in writeToParcel
 * must be mirrored in Creator.createFromParcel.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FacilityRoomData(
	@SerializedName("rooms") val rooms: List<RoomsItem>? = null,
	@SerializedName("paging") val paging: Paging? = null,
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are written as a presence flag followed by the value
		if (rooms == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size comes before the items so the reader knows how many RoomsItem records to
			// rebuild. Two rooms write 1, then 2, then both rooms' fields back to back.
			parcel.writeInt(rooms.size)
			for (room in rooms) {
				room.writeToParcel(parcel, flags)
			}
		}
		if (paging == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			paging.writeToParcel(parcel, flags)
		}
	}

	class Creator : Parcelable.Creator<FacilityRoomData> {
		override fun createFromParcel(parcel: Parcel): FacilityRoomData {
			val rooms: ArrayList<RoomsItem>?
			if (parcel.readInt() == 0) {
				rooms = null
			} else {
				val size = parcel.readInt()
				rooms = ArrayList(size)
				var i = 0
				while (i != size) {
					rooms.add(RoomsItem.CREATOR.createFromParcel(parcel))
					i++
				}
			}
			val paging = if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(parcel) else null
			return FacilityRoomData(rooms, paging)
		}

		override fun newArray(size: Int): Array<FacilityRoomData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FacilityRoomData> = Creator()
	}
}
