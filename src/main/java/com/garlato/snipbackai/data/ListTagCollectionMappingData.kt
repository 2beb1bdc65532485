/*
 * Holds a list of tag collection items and paging info parsed from JSON, and writes them to a
 * Parcel by hand. The Parcel constructor must read values in exactly the order writeToParcel
 * writes them. Each item and the Paging object use their own parcel code. Any mismatch in order
 * would misread every value after it.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ListTagCollectionMappingData(

	@field:SerializedName("customTagList")
	val tagCollectionList: List<TagCollectionListItem>? = null,

	@field:SerializedName("paging")
	val paging: Paging? = null
) : Parcelable {
	// Each nullable value is preceded by a 0/1 presence flag; the list also carries its size.
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else {
			// A flag of 0 means the list was null; a present but empty list writes size 0 and
			// reads back as an empty list, not as null.
			val size = parcel.readInt()
			val list = ArrayList<TagCollectionListItem>(size)
			for (i in 0 until size) {
				list.add(TagCollectionListItem.CREATOR.createFromParcel(parcel))
			}
			list
		},
		if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(parcel) else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (tagCollectionList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(tagCollectionList.size)
			for (item in tagCollectionList) {
				item.writeToParcel(parcel, flags)
			}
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

	/**
	 * Naming the companion CREATOR gives the class the static field that Android's Parcelable
	 * machinery looks up.
	 */
	companion object CREATOR : Parcelable.Creator<ListTagCollectionMappingData> {
		override fun createFromParcel(parcel: Parcel): ListTagCollectionMappingData {
			return ListTagCollectionMappingData(parcel)
		}

		override fun newArray(size: Int): Array<ListTagCollectionMappingData?> {
			return arrayOfNulls(size)
		}
	}
}
