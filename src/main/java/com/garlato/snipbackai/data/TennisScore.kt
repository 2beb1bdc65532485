/*
 * Stores one scoring snapshot of a game as a Room row in tennis_score, which Gson reads from JSON
 * and which passes between components as a Parcel. Every property is a non-null number, so the
 * Parcel format is just the thirteen values in constructor order, with no presence flags.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The id is the primary key as supplied, not generated, so each stored row needs its own id. Only
 * gameId sets an explicit column name, game_id, while every other column takes its property name.
 * setNumber defaults to 1 and all other fields to 0.
 */
@Entity(tableName = "tennis_score")
data class TennisScore(
    @PrimaryKey
    @SerializedName("id")
    val id: Int = 0,

    @ColumnInfo(name = "game_id")
    var gameId: Int = 0,

    @SerializedName("scoring_time")
    var scoringTime: Double = 0.0,

    @SerializedName("is_deuce")
    var isDeuce: Int = 0,

    @SerializedName("serveby")
    var serveBy: Int = 0,

    @SerializedName("set_score_away")
    var setScoreAway: Int = 0,

    @SerializedName("away_player_score")
    var awayPlayerScore: Int = 0,

    @SerializedName("set_score_home")
    var setScoreHome: Int = 0,

    @SerializedName("advantage_player_id")
    var advantagePlayerId: Int = 0,

    @SerializedName("home_player_score")
    var homePlayerScore: Int = 0,

    @SerializedName("set_number")
    var setNumber: Int = 1,

    @SerializedName("set_winner")
    var setWinner: Int = 0,

    @SerializedName("match_number")
    var matchNumber: Int = 0
) : Parcelable {
    /**
     * This sequence is the wire format. setScoreAway comes before awayPlayerScore, and
     * setScoreHome before advantagePlayerId, so reordering any line here breaks createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(gameId)
        parcel.writeDouble(scoringTime)
        parcel.writeInt(isDeuce)
        parcel.writeInt(serveBy)
        parcel.writeInt(setScoreAway)
        parcel.writeInt(awayPlayerScore)
        parcel.writeInt(setScoreHome)
        parcel.writeInt(advantagePlayerId)
        parcel.writeInt(homePlayerScore)
        parcel.writeInt(setNumber)
        parcel.writeInt(setWinner)
        parcel.writeInt(matchNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TennisScore> {
        /**
         * The thirteen reads fill the constructor by position, id through matchNumber, so each one
         * lands on the right field only while it matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): TennisScore {
            return TennisScore(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TennisScore?> {
            return arrayOfNulls(size)
        }
    }
}
