/*
 * Stores one score snapshot of a game as a Room row in the Volleyball_score table, keyed by id,
 * and also parcels it. All five fields are non-null primitives with defaults, so no presence flags
 * are used. Write order and read order match field by field.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "Volleyball_score")
data class VolleyballScore(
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
    var homeTeamScore: Int = 0
) : Parcelable {

    /**
     * Two ints, then a double, then two ints; createFromParcel must keep this exact type sequence
     * or every later value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(gameId)
        parcel.writeDouble(scoringTime)
        parcel.writeInt(awayTeamScore)
        parcel.writeInt(homeTeamScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VolleyballScore> {
        override fun createFromParcel(parcel: Parcel): VolleyballScore {
            return VolleyballScore(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VolleyballScore?> {
            return arrayOfNulls(size)
        }
    }
}
