/*
 * Holds two teams' logo and code-name strings, filled from JSON through the Gson names and passed
 * between Android components as a Parcelable. The parcel stores the four strings by position only,
 * so writing and reading must keep the same order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BaseballMappingData(

	@field:SerializedName("away_logo")
	val awayLogo: String? = null,

	@field:SerializedName("home_code_name")
	val homeCodeName: String? = null,

	@field:SerializedName("away_code_name")
	val awayCodeName: String? = null,

	@field:SerializedName("home_logo")
	val homeLogo: String? = null
) : Parcelable {
	/**
	 * Reads the strings in the order writeToParcel writes them. Parcel strings may be null, so no
	 * presence flags are needed here.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(awayLogo)
		parcel.writeString(homeCodeName)
		parcel.writeString(awayCodeName)
		parcel.writeString(homeLogo)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this through the name CREATOR. createFromParcel hands the parcel to the
	 * secondary constructor.
	 */
	companion object CREATOR : Parcelable.Creator<BaseballMappingData> {
		override fun createFromParcel(parcel: Parcel): BaseballMappingData {
			return BaseballMappingData(parcel)
		}

		override fun newArray(size: Int): Array<BaseballMappingData?> {
			return arrayOfNulls(size)
		}
	}
}
