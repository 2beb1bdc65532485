/*
 * Holds one entry of a tennis stat report, read from JSON by Gson, and lets it travel through an
 * Android Parcel. writeToParcel flattens the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together. Each nullable number or list is preceded by a 0/1 presence flag. Rows are written by
 * TennisJsonRowsItem's own writeToParcel and read by its CREATOR, so this format also depends on
 * that class.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TennisJsonDataItem(
	@SerializedName("match_home")
	val matchHome: Double? = null,
	@SerializedName("reporttype")
	val reportType: String? = null,
	@SerializedName("set")
	val set: Double? = null,
	@SerializedName("total_score_home")
	val totalScoreHome: List<Int>? = null,
	@SerializedName("total_home")
	val totalHome: Double? = null,
	@SerializedName("total_away")
	val totalAway: Double? = null,
	@SerializedName("rows")
	val rows: List<TennisJsonRowsItem?>? = null,
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("match_away")
	val matchAway: Double? = null,
	@SerializedName("total_points_away")
	val totalPointsAway: List<Int?>? = null,
	@SerializedName("player")
	val player: List<String>? = null
) : Parcelable {

	// Write the object into Parcel, in the same order as Creator reads it
	override fun writeToParcel(out: Parcel, flags: Int) {
		// writeDouble cannot take null, so a 0 flag marks a missing value and a 1 flag is followed
		// by the double.
		if (matchHome == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(matchHome)
		}
		// writeString accepts null itself, so string fields need no presence flag.
		out.writeString(reportType)
		if (set == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(set)
		}
		if (totalScoreHome == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// A list is written as a flag, then its size, then its elements; for example, [6, 4]
			// becomes 1, 2, 6, 4, while a null list becomes a single 0.
			out.writeInt(totalScoreHome.size)
			for (value in totalScoreHome) {
				out.writeInt(value)
			}
		}
		if (totalHome == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(totalHome)
		}
		if (totalAway == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(totalAway)
		}
		if (rows == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(rows.size)
			// The list may contain nulls, so each row gets its own flag before the row writes its
			// own fields inline.
			for (item in rows) {
				if (item == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					item.writeToParcel(out, flags)
				}
			}
		}
		out.writeString(title)
		if (matchAway == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(matchAway)
		}
		if (totalPointsAway == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(totalPointsAway.size)
			// The elements are nullable Ints, so each one is flagged; for example, [15, null]
			// becomes 1, 2, 1, 15, 0.
			for (value in totalPointsAway) {
				if (value == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					out.writeInt(value)
				}
			}
		}
		// writeStringList handles a null list itself and pairs with createStringArrayList on the
		// reading side.
		out.writeStringList(player)
	}

	class Creator : Parcelable.Creator<TennisJsonDataItem> {
		// Read the object from Parcel, in the order writeToParcel writes it
		override fun createFromParcel(parcel: Parcel): TennisJsonDataItem {
			// Every flag int is consumed before its value; one read out of order shifts every
			// field that follows.
			val matchHome = if (parcel.readInt() == 0) null else parcel.readDouble()
			val reportType = parcel.readString()
			val set = if (parcel.readInt() == 0) null else parcel.readDouble()
			val totalScoreHome: ArrayList<Int>?
			if (parcel.readInt() == 0) {
				totalScoreHome = null
			} else {
				val size = parcel.readInt()
				totalScoreHome = ArrayList(size)
				for (index in 0 until size) {
					totalScoreHome.add(parcel.readInt())
				}
			}
			val totalHome = if (parcel.readInt() == 0) null else parcel.readDouble()
			val totalAway = if (parcel.readInt() == 0) null else parcel.readDouble()
			val rows: ArrayList<TennisJsonRowsItem?>?
			if (parcel.readInt() == 0) {
				rows = null
			} else {
				val size = parcel.readInt()
				rows = ArrayList(size)
				for (index in 0 until size) {
					// TennisJsonRowsItem.CREATOR must consume exactly the bytes its writeToParcel
					// produced, or the fields after rows are misread.
					rows.add(if (parcel.readInt() == 0) null else TennisJsonRowsItem.CREATOR.createFromParcel(parcel))
				}
			}
			val title = parcel.readString()
			val matchAway = if (parcel.readInt() == 0) null else parcel.readDouble()
			val totalPointsAway: ArrayList<Int?>?
			if (parcel.readInt() == 0) {
				totalPointsAway = null
			} else {
				val size = parcel.readInt()
				totalPointsAway = ArrayList(size)
				for (index in 0 until size) {
					totalPointsAway.add(if (parcel.readInt() == 0) null else parcel.readInt())
				}
			}
			val player = parcel.createStringArrayList()
			return TennisJsonDataItem(
				matchHome, reportType, set, totalScoreHome, totalHome, totalAway,
				rows, title, matchAway, totalPointsAway, player
			)
		}

		override fun newArray(size: Int): Array<TennisJsonDataItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TennisJsonDataItem> = Creator()
	}

	/**
	 * 0 declares that the parceled contents hold no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

}
