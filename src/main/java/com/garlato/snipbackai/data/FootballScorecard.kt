/*
 * Describes one game's scorecard, with the team code names and logos. It is stored in the Room
 * table football_scorecard under a generated id, and its list of FootballScore entries arrives
 * from JSON. The score list is declared in the class body and marked @Ignore, so Room does not
 * store it in this table, and data-class equals, hashCode, copy and toString leave it out. The
 * Parcel format still carries the list, written last and read in the secondary constructor's body
 * after the primary fields.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Because of autoGenerate, Room treats an id of 0 as unset on insert and assigns a new key.
 */
@Entity(
    tableName = "football_scorecard",
)
data class FootballScorecard(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "game_id")
    var gameId: Int? = 0,
    @SerializedName("away_logo")
    var awayLogo: String? = "",
    @SerializedName("home_code_name")
    var homeCodeName: String? = "",
    @SerializedName("away_code_name")
    var awayCodeName: String? = "",
    @SerializedName("home_logo")
    var homeLogo: String? = ""
) : Parcelable {

    @Ignore
    @SerializedName("score")
    var score: List<FootballScore>? = null

    // gameId is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        // The cast is unchecked. A null list written by writeList reads back as null, which is why
        // the nullable cast is used.
        @Suppress("UNCHECKED_CAST")
        score = parcel.readArrayList(FootballScore::class.java.classLoader) as ArrayList<FootballScore>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The local copy lets Kotlin smart-cast the mutable property to a non-null Int.
        val gameId = gameId
        if (gameId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameId)
        }
        parcel.writeString(awayLogo)
        parcel.writeString(homeCodeName)
        parcel.writeString(awayCodeName)
        parcel.writeString(homeLogo)
        // The list must stay last, because the constructor reads it only after all
        // primary-constructor values.
        parcel.writeList(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FootballScorecard> {
        override fun createFromParcel(parcel: Parcel): FootballScorecard {
            return FootballScorecard(parcel)
        }

        override fun newArray(size: Int): Array<FootballScorecard?> {
            return arrayOfNulls(size)
        }
    }
}
