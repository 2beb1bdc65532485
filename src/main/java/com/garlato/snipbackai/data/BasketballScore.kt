/*
 * Holds the two teams' scores and fouls at a scoring time within a period. It is stored as a Room
 * row keyed by id, filled by Gson from the snake_case keys, and passed between Android components
 * as a Parcelable. writeToParcel and createFromParcel must stay in step, because the constructor
 * reads values in exactly the order they were written. Adding or reordering a field means changing
 * both places.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "basketball_score")
data class BasketballScore(
    @PrimaryKey @SerializedName("id") var id: Int = 0,
    @ColumnInfo(name = "game_id") var gameId: Int = 0,
    @SerializedName("scoring_time") var scoringTime: Double = 0.0,
    @SerializedName("away_team_score") var awayTeamScore: Int = 0,
    @SerializedName("home_team_score") var homeTeamScore: Int = 0,
    @SerializedName("home_team_foul") var homeTeamFoul: Int = 0,
    @SerializedName("away_team_foul") var awayTeamFoul: Int = 0,
    @SerializedName("current_period_frequency") var currentPeriodFrequency: Int = 1
): Parcelable {

    /**
     * Every field is written with no null flag, since all are non-null primitives; the Double sits
     * third, matching the readDouble at the third constructor argument.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(gameId)
        parcel.writeDouble(scoringTime)
        parcel.writeInt(awayTeamScore)
        parcel.writeInt(homeTeamScore)
        parcel.writeInt(homeTeamFoul)
        parcel.writeInt(awayTeamFoul)
        parcel.writeInt(currentPeriodFrequency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasketballScore> {
        override fun createFromParcel(parcel: Parcel): BasketballScore {
            return BasketballScore(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BasketballScore?> {
            return arrayOfNulls(size)
        }
    }
}
