/*
 * Carries team logos and code names from a Gson-parsed response and implements Parcelable by hand
 * so instances can be passed between Android components.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasketballMappingData(

    @SerializedName("away_logo")
    val awayLogo: String? = null,
    @SerializedName("home_code_name")
    val homeCodeName: String? = null,
    @SerializedName("away_code_name")
    val awayCodeName: String? = null,
    @SerializedName("home_logo")
    val homeLogo: String? = null
) : Parcelable {

    /**
     * Reads the four strings in the order writeToParcel wrote them; swapping either side would
     * silently put values in the wrong properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeString accepts null and readString returns it, so no presence flags are needed here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(awayLogo)
        out.writeString(homeCodeName)
        out.writeString(awayCodeName)
        out.writeString(homeLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasketballMappingData> {
        override fun createFromParcel(parcel: Parcel): BasketballMappingData {
            return BasketballMappingData(parcel)
        }

        override fun newArray(size: Int): Array<BasketballMappingData?> {
            return arrayOfNulls(size)
        }
    }

}
