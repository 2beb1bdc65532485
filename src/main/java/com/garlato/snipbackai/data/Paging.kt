/*
 * Carries paging numbers parsed from JSON and lets Android pass them through a Parcel.
 * writeToParcel writes each field as a 1 or 0 presence flag, followed by its value only when
 * present, and Creator reads them back in the same next, total, now order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Paging(
	@SerializedName("next") val next: Int? = null,
	@SerializedName("total") val total: Int? = null,
	@SerializedName("now") val now: Int? = null
): Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) {
		if(next != null) out.writeInt(1)
		else out.writeInt(0)
		next?.let { out.writeInt(it) }
		if(total != null) out.writeInt(1)
		else out.writeInt(0)
		total?.let { out.writeInt(it) }
		if(now != null) out.writeInt(1)
		else out.writeInt(0)
		now?.let { out.writeInt(it) }
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Paging> {
		override fun createFromParcel(parcel: Parcel): Paging {
			// Arguments run left to right, so each flag is read before its value and a 0 flag
			// reads no value; next = 5 reads as 1 then 5.
			return Paging(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt()
				);
		}

		override fun newArray(size: Int): Array<Paging?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<Paging> = Creator()
	}
}
