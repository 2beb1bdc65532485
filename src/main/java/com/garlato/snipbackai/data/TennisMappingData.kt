/*
 * Carries the names and logos of the home and away players, mapped from JSON keys, so they can be
 * passed through a Parcel. writeToParcel writes four nullable strings in a fixed order: away logo,
 * away name, home logo, home name. The Creator reads them back in the same order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TennisMappingData (
    @SerializedName("away_player_logo")
    val awayLogo : String? = null,
    @SerializedName("away_player_name")
    val awayPlayerName : String? = null,
    @SerializedName("home_player_logo")
    val homeLogo : String? = null,
    @SerializedName("home_player_name")
    val homePlayerName: String? = null
): Parcelable {

    // Write the object into Parcel, in the same order as Creator reads it
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(awayLogo)
        out.writeString(awayPlayerName)
        out.writeString(homeLogo)
        out.writeString(homePlayerName)
    }

    class Creator : Parcelable.Creator<TennisMappingData> {
        // Read the object from Parcel, in the order writeToParcel writes it
        override fun createFromParcel(parcel: Parcel): TennisMappingData {
            // The four reads are bound by position to awayLogo, awayPlayerName, homeLogo and
            // homePlayerName. Reordering the constructor parameters without also changing
            // writeToParcel would silently swap these values.
            return TennisMappingData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TennisMappingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TennisMappingData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
