/*
 * Holds one scoring event of a game. It is stored as a row of the Room table football_score,
 * filled from JSON by Gson and passed through Parcels. The id is the primary key as received and
 * is not generated. Every field is non-null, so the Parcel format has no presence flags: it is
 * just seven values in a fixed order that writeToParcel and the Parcel constructor must share.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * gameId has a Room column name but no Gson name, unlike the other fields.
 */
@Entity(tableName = "football_score")
data class FootballScore(
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0,
    @ColumnInfo(name = "game_id")
    var gameId: Int = 0,
    @SerializedName("scoring_time")
    var scoringTime: Double = 0.0,
    @SerializedName("away_team_score")
    var awayTeamScore: Int = 0,
    @SerializedName("home_team_score")
    var homeTeamScore: Int = 0,
    @SerializedName("period")
    var quarterCount: Int = 1,
    @SerializedName("period_type")
    var periodType: String = "QUATER"
) : Parcelable {
    /**
     * periodType is asserted with !! because writeToParcel always writes the non-null property, so
     * a parcel written by this class never yields null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
    )

    /**
     * The write order is id, gameId, scoringTime, awayTeamScore, homeTeamScore, quarterCount,
     * periodType, and it must match the constructor's reads exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(gameId)
        parcel.writeDouble(scoringTime)
        parcel.writeInt(awayTeamScore)
        parcel.writeInt(homeTeamScore)
        // quarterCount holds the JSON period value.
        parcel.writeInt(quarterCount)
        parcel.writeString(periodType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FootballScore> {
        override fun createFromParcel(parcel: Parcel): FootballScore {
            return FootballScore(parcel)
        }

        override fun newArray(size: Int): Array<FootballScore?> {
            return arrayOfNulls(size)
        }
    }
}
