/*
 * Holds a volleyball game's scorecard (team logos, code names and a score list) as a Room row and
 * as a Gson-mapped model, and moves it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: id, gameId behind its
 * presence flag, the four strings, then the score list. Any field added to one side must be added
 * at the same position on the other.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "volleyball_scorecard")
data class VolleyballScorecard(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "game_id") var gameId: Int? = 0,
    @SerializedName("away_logo") var awayLogo: String? = "",
    @SerializedName("home_code_name") var homeCodeName: String? = "",
    @SerializedName("away_code_name") var awayCodeName: String? = "",
    @SerializedName("home_logo") var homeLogo: String? = ""
) : Parcelable {
    /**
     * Not a Room column; it goes through the parcel.
     */
    @SerializedName("score")
    @Ignore
    var score: List<VolleyballScore>? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        val gameId = this.gameId
        // A presence flag precedes the value; a null value is written as the flag alone.
        if (gameId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gameId)
        }
        out.writeString(awayLogo)
        out.writeString(homeCodeName)
        out.writeString(awayCodeName)
        out.writeString(homeLogo)
        // Written last because createFromParcel reads the list only after building the object from
        // the earlier fields. A null list reads back as null.
        out.writeList(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VolleyballScorecard> {
        override fun createFromParcel(parcel: Parcel): VolleyballScorecard = VolleyballScorecard(
            id = parcel.readInt(),
            gameId = if (parcel.readInt() == 0) null else parcel.readInt(),
            awayLogo = parcel.readString(),
            homeCodeName = parcel.readString(),
            awayCodeName = parcel.readString(),
            homeLogo = parcel.readString()
        ).also {
            @Suppress("UNCHECKED_CAST")
            it.score = parcel.readArrayList(VolleyballScore::class.java.classLoader) as ArrayList<VolleyballScore>?
        }

        override fun newArray(size: Int): Array<VolleyballScorecard?> = arrayOfNulls(size)
    }
}
