/*
 * Carries the home and away team code names and logo values decoded from JSON by Gson and parcels
 * them as four nullable strings.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FootballMappingData(

	@SerializedName("away_logo") val awayLogo: String? = null,

	@SerializedName("home_code_name") val homeCodeName: String? = null,

	@SerializedName("away_code_name") val awayCodeName: String? = null,

	@SerializedName("home_logo") val homeLogo: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(
		parcel: Parcel,
		flags: Int,
	) {
		// Parcel strings carry their own null marker, so no presence flag is needed. The order
		// awayLogo, homeCodeName, awayCodeName, homeLogo must match createFromParcel.
		parcel.writeString(awayLogo)
		parcel.writeString(homeCodeName)
		parcel.writeString(awayCodeName)
		parcel.writeString(homeLogo)
	}

	class Creator : Parcelable.Creator<FootballMappingData> {
		override fun createFromParcel(parcel: Parcel): FootballMappingData = FootballMappingData(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
		)

		override fun newArray(size: Int): Array<FootballMappingData?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FootballMappingData> = Creator()
	}
}
