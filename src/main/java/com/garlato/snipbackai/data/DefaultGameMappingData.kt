/*
 * Holds home and away team logos and code names as nullable strings, filled by Gson from
 * snake_case JSON keys and passed between Android components as a Parcelable. A Parcel stores no
 * field names, so writeToParcel and Creator.createFromParcel must handle the four strings in the
 * same order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DefaultGameMappingData(
	@SerializedName("away_logo")
	val awayLogo: String? = null,
	@SerializedName("home_code_name")
	val homeCodeName: String? = null,
	@SerializedName("away_code_name")
	val awayCodeName: String? = null,
	@SerializedName("home_logo")
	val homeLogo: String? = null,
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * The order is awayLogo, homeCodeName, awayCodeName, homeLogo. writeString and readString
	 * carry null themselves, so no presence marker is needed.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(awayLogo)
		out.writeString(homeCodeName)
		out.writeString(awayCodeName)
		out.writeString(homeLogo)
	}

	class Creator : Parcelable.Creator<DefaultGameMappingData> {
		override fun createFromParcel(parcel: Parcel) = DefaultGameMappingData(
				awayLogo = parcel.readString(),
				homeCodeName = parcel.readString(),
				awayCodeName = parcel.readString(),
				homeLogo = parcel.readString()
		)

		override fun newArray(size: Int) = arrayOfNulls<DefaultGameMappingData>(size)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<DefaultGameMappingData> = Creator()
	}
}
