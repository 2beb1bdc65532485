/*
 * Holds one game's category, teams, points, date and id as mapped from JSON keys by the serialized
 * names, and converts it to and from an Android Parcel. writeToParcel emits the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order. Any field that is added,
 * removed or reordered must therefore change in both places together. Only the home point is
 * nullable among the numbers, so it alone travels behind an int flag.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.stats.SportType

/**
 * The categoryId default is the code of SportType.GENERIC, which pairs with the "GENERIC" default
 * category name.
 */
data class MultiStatGameItem(
    @SerializedName("home_point")
    val homePoint: Int? = 0,
    @SerializedName("category_name")
    val categoryName: String? = "GENERIC",
    @SerializedName("category_id")
    val categoryId: Int = SportType.GENERIC.code,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("team_id")
    val teamId: Int = 0,
    @SerializedName("team_name")
    val teamName: String? = "",
    @SerializedName("opponent_id")
    val opponentId: Int = 0,
    @SerializedName("opponent_name")
    val opponentName: String? = "",
    @SerializedName("away_point")
    val awayPoint: Int = 0,
    @SerializedName("game_date")
    val gameDate: Long = 0,
    @SerializedName("game_id")
    val gameId: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether the nullable home point follows.
        if (homePoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(homePoint)
        }
        // Nullable strings are written as they are, so a null category name comes back as null
        // rather than the "GENERIC" default.
        parcel.writeString(categoryName)
        parcel.writeInt(categoryId)
        parcel.writeString(name)
        parcel.writeInt(teamId)
        parcel.writeString(teamName)
        parcel.writeInt(opponentId)
        parcel.writeString(opponentName)
        parcel.writeInt(awayPoint)
        parcel.writeLong(gameDate)
        parcel.writeInt(gameId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiStatGameItem> {
        override fun createFromParcel(parcel: Parcel): MultiStatGameItem {
            // The flag is read first. A flag of 0 gives null and consumes no further int. A flag
            // of 1 followed by 7 gives homePoint 7, and then the reads continue with the category
            // name.
            return MultiStatGameItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        /**
         * Creates an empty array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<MultiStatGameItem?> {
            return arrayOfNulls(size)
        }
    }
}
