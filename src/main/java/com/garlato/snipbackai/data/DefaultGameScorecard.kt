/*
 * A Room table row for a game's scorecard that Gson also fills from JSON and that can be passed
 * between Android components as a Parcel. The id is generated by Room. The score list is not
 * stored in the table and travels only through JSON and the parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order (id, gameId flag and value, the four
 * strings, then the list), because a Parcel is read back strictly in sequence.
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
 * Fields without ColumnInfo are stored under their Kotlin names, and a zero id lets Room assign
 * the next key on insert.
 */
@Entity(tableName = "DefaultGameScorecard")
data class DefaultGameScorecard(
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
    /**
     * Not a column; it goes through the parcel.
     */
    @SerializedName("score")
    @Ignore
    var score: List<DefaultGameScore>? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // A nullable id is written as a presence flag, followed by the value when present
        val gameId = gameId
        // For gameId 7 this writes 1 then 7, while null writes only 0, which the reader's first
        // readInt turns back into null.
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
        // A null score is written as a null list, so reading it back gives null rather than an
        // empty list.
        parcel.writeList(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultGameScorecard> {
        override fun createFromParcel(parcel: Parcel): DefaultGameScorecard {
            // Constructor arguments are evaluated in order, which matches the write order above.
            return DefaultGameScorecard(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ).also {
                // readArrayList returns an untyped list, and the class loader lets the score
                // elements be rebuilt.
                @Suppress("UNCHECKED_CAST")
                it.score = parcel.readArrayList(DefaultGameScore::class.java.classLoader) as ArrayList<DefaultGameScore>?
            }
        }

        override fun newArray(size: Int): Array<DefaultGameScorecard?> {
            return arrayOfNulls(size)
        }
    }
}
