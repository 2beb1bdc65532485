/*
 * Stores the team code names and logos for a game id as a Room row with a generated id, plus a
 * Gson-filled list of score entries kept only in memory and in parcels. Parceling writes the id, a
 * flagged game id, the four strings and then the score list. createFromParcel reads them back in
 * that order and attaches the list after construction, because the list is not a constructor
 * parameter.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "basketball_scorecard")
data class BasketballScorecard(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "game_id") var gameId: Int? = 0,
    @SerializedName("away_logo") var awayLogo: String? = "",
    @SerializedName("home_code_name") var homeCodeName: String? = "",
    @SerializedName("away_code_name") var awayCodeName: String? = "",
    @SerializedName("home_logo") var homeLogo: String? = ""
): Parcelable {

    /**
     * Not a Room column, so it is null after loading from the table; it goes through the parcel.
     */
    @SerializedName("score")
    @Ignore
    var score: List<BasketballScore>? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // A non-null game id is preceded by a presence flag of 1; a null one is written as a single 0
        var finalGaemId = 0
        gameId?.let {
            parcel.writeInt(1)
            finalGaemId = it
        }
        parcel.writeInt(finalGaemId)
        parcel.writeString(awayLogo)
        parcel.writeString(homeCodeName)
        parcel.writeString(awayCodeName)
        parcel.writeString(homeLogo)
        // writeList records each BasketballScore with its class so readArrayList can rebuild them
        // with that class's loader; a null list comes back as null.
        parcel.writeList(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasketballScorecard> {
        override fun createFromParcel(parcel: Parcel): BasketballScorecard {
            return BasketballScorecard(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ).also {
                // readArrayList returns an untyped list, so the cast cannot be checked and relies
                // on the list holding only what writeList stored.
                @Suppress("UNCHECKED_CAST")
                it.score = parcel.readArrayList(BasketballScore::class.java.classLoader) as ArrayList<BasketballScore>?
            }
        }

        override fun newArray(size: Int): Array<BasketballScorecard?> {
            return arrayOfNulls(size)
        }
    }
}
