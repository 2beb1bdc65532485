/*
 * Stores one scoring event of a game, with its time and both teams' scores, as a Room row in table
 * DefaultGameScore keyed by id. Gson also fills it, and it is Parcelable. All five fields are
 * non-null primitives with defaults, so they are written and read in one fixed order with no null
 * markers.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "DefaultGameScore")
data class DefaultGameScore(
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0,
    @ColumnInfo(name = "game_id")
    var gameId: Int = 0,
    @SerializedName("scoring_time")
    var scoringTime: Double = 0.0,
    @SerializedName("away_team_score")
    var awayTeamScore: Int = 0,
    @SerializedName("home_team_score")
    var homeTeamScore: Int = 0,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		out.writeInt(gameId)
		out.writeDouble(scoringTime)
		out.writeInt(awayTeamScore)
		out.writeInt(homeTeamScore)
	}

	class Creator : Parcelable.Creator<DefaultGameScore> {
		override fun createFromParcel(parcel: Parcel) = DefaultGameScore(
				id = parcel.readInt(),
				gameId = parcel.readInt(),
				scoringTime = parcel.readDouble(),
				awayTeamScore = parcel.readInt(),
				homeTeamScore = parcel.readInt()
		)

		override fun newArray(size: Int) = arrayOfNulls<DefaultGameScore>(size)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<DefaultGameScore> = Creator()
	}
}
