/*
 * A baseball score record. Room stores it as a row of baseball_score, Gson fills it from JSON, and
 * Android passes it between components as a Parcelable. Every field is a non-null primitive that
 * defaults to zero. Because of that, the parcel form is just eleven values in a fixed order, with
 * no presence flags.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "baseball_score")
data class BaseballScore(
    @PrimaryKey
    @SerializedName("id")
    var id:Int=0,

    @ColumnInfo(name = "game_id")
    var gameId : Int=0,

    @SerializedName("scoring_time")
    var scoringTime:Double=0.0,

    @SerializedName("no_innings")
    var noOfInnings:Int=0,

    @SerializedName ("no_balls")
    var noOfBalls:Int=0,

    @SerializedName ("no_strikes")
    var noOfStrikes:Int=0,

    @SerializedName ("away_team_score")
    var awayTeamScore:Int=0,

    @SerializedName ("pitcher")
    var pitcher:Int=0,

    @SerializedName ("home_team_score")
    var homeTeamScore:Int=0,

    @SerializedName ("no_out")
    var noOfOuts:Int=0,

    @SerializedName ("is_top")
    var isTop:Int=0
):Parcelable {
    /**
     * Reads the values in writeToParcel's order. scoringTime is the third value and the only
     * double, so moving it on either side would misalign every int read after it.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(gameId)
        parcel.writeDouble(scoringTime)
        parcel.writeInt(noOfInnings)
        parcel.writeInt(noOfBalls)
        parcel.writeInt(noOfStrikes)
        parcel.writeInt(awayTeamScore)
        parcel.writeInt(pitcher)
        parcel.writeInt(homeTeamScore)
        parcel.writeInt(noOfOuts)
        parcel.writeInt(isTop)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this through the name CREATOR. newArray returns an array of nulls for the
     * framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<BaseballScore> {
        override fun createFromParcel(parcel: Parcel): BaseballScore {
            return BaseballScore(parcel)
        }

        override fun newArray(size: Int): Array<BaseballScore?> {
            return arrayOfNulls(size)
        }
    }
}
