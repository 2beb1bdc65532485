/*
 * Carries optional team logos and code names for the away and home sides. The four strings go into
 * the Parcel in one fixed order, so writeToParcel and createFromParcel must be changed together.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VolleyballMappingData(

    @SerializedName("away_logo")
    val awayLogo: String? = null,

    @SerializedName("home_code_name")
    val homeCodeName: String? = null,

    @SerializedName("away_code_name")
    val awayCodeName: String? = null,

    @SerializedName("home_logo")
    val homeLogo: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so these fields need no presence flags.
        parcel.writeString(awayLogo)
        parcel.writeString(homeCodeName)
        parcel.writeString(awayCodeName)
        parcel.writeString(homeLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VolleyballMappingData> {
        override fun createFromParcel(parcel: Parcel): VolleyballMappingData {
            // Arguments are positional, so the reads fill awayLogo, homeCodeName, awayCodeName and
            // homeLogo in the same order they were written.
            return VolleyballMappingData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<VolleyballMappingData?> {
            return arrayOfNulls(size)
        }
    }
}
