package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(
    tableName = "tennis_scorecard"
)
/**
 * Room table for scorecards. id and gameId have no SerializedName, so Gson matches them by their
 * field names.
 */
data class TennisScorecard(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "game_id")
    var gameId: Int? = 0,
    @SerializedName("home_player_logo")
    var homePlayerLogo: String? = "",
    @SerializedName("home_player_name")
    var homePlayerName: String? = "",
    @SerializedName("away_player_logo")
    var awayPlayerLogo: String? = "",
    @SerializedName("away_player_name")
    var awayPlayerName: String? = ""
) : Parcelable{
    // Not stored in Room and not part of equals/hashCode/toString/copy or the parcel.
    @Ignore
    @SerializedName("score") var score: List<TennisScore>? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TennisScorecard> = object : Parcelable.Creator<TennisScorecard> {
            override fun createFromParcel(source: Parcel): TennisScorecard {
                // Reads must follow writeToParcel order exactly: id, the gameId marker and value,
                // then the four strings, then the score list.
                return TennisScorecard(
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                ).also {
                    @Suppress("UNCHECKED_CAST")
                    it.score = source.readArrayList(TennisScore::class.java.classLoader) as ArrayList<TennisScore>?
                }
            }

            override fun newArray(size: Int): Array<TennisScorecard?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // A null game id is written as a single 0; otherwise a 1 marker followed by the value.
        val gameId = gameId
        if (gameId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(gameId)
        }
        writeString(homePlayerLogo)
        writeString(homePlayerName)
        writeString(awayPlayerLogo)
        writeString(awayPlayerName)
        writeList(score)
    }
}
