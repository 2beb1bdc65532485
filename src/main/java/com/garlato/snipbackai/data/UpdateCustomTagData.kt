/*
 * Holds the optional list of custom tags that Gson fills from a response's data and moves it
 * across a Parcel. writeToParcel lays out a presence marker, a count and each tag's own parcel
 * form, and CREATOR reads them back in that same order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateCustomTagData(
	@SerializedName("customTag") val customTag: List<CustomTag>? = null
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// A null list is written as 0; otherwise a 1 marker, the size and each tag.
		val customTag = customTag
		if (customTag == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(customTag.size)
			for (tag in customTag) {
				tag.writeToParcel(dest, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<UpdateCustomTagData> {
		override fun createFromParcel(parcel: Parcel): UpdateCustomTagData {
			val list: ArrayList<CustomTag>?
			if (parcel.readInt() == 0) {
				list = null
			} else {
				// For example, 3 tags are written as 1, 3 and then the tags, while an empty list
				// gives 1, 0 and comes back as an empty list, not null.
				val size = parcel.readInt()
				list = ArrayList(size)
				for (i in 0 until size) {
					// Each element goes through CustomTag's own creator, so it must read exactly
					// what CustomTag.writeToParcel wrote, or every later tag and field in the
					// parcel is misread.
					list.add(CustomTag.CREATOR.createFromParcel(parcel))
				}
			}
			return UpdateCustomTagData(list)
		}

		override fun newArray(size: Int): Array<UpdateCustomTagData?> {
			return arrayOfNulls(size)
		}
	}
}
