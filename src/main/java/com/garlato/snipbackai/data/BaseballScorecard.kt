/*
 * Defines a Room entity in table baseball_scorecard that also takes team codes and logos from JSON
 * and is passed between components as a Parcelable. Room stores only the constructor fields. The
 * score list is marked Ignore, so it is filled only from JSON or a parcel and is not kept through
 * a database save and load. The Parcel constructor and writeToParcel must keep one shared field
 * order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "baseball_scorecard")
data class BaseballScorecard(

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
    var homeLogo: String? = "",

    ) : Parcelable {
    @Ignore
    @SerializedName("score")
    var score: List<BaseballScore>? = null

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // A leading flag tells whether the game id value follows
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
        // readArrayList returns an untyped list, hence the cast, and a null list written by
        // writeList reads back as null.
        @Suppress("UNCHECKED_CAST")
        score = parcel.readArrayList(BaseballScore::class.java.classLoader) as ArrayList<BaseballScore>?
    }

    /**
     * Order must match the Parcel constructor: id, then the gameId flag and value, then the four
     * strings and the score list.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(id)

        // For example, game 42 is written as 1, then 42, and a null game writes only 0.
        if (gameId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because gameId is a var, so Kotlin does not smart-cast it after the
            // null check.
            parcel.writeInt(gameId!!)
        }

        parcel.writeString(awayLogo)
        parcel.writeString(homeCodeName)
        parcel.writeString(awayCodeName)
        parcel.writeString(homeLogo)
        // The score list goes last because the constructor reads it in its body, after all the
        // primary constructor fields.
        parcel.writeList(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseballScorecard> {
        override fun createFromParcel(parcel: Parcel): BaseballScorecard {
            return BaseballScorecard(parcel)
        }

        override fun newArray(size: Int): Array<BaseballScorecard?> {
            return arrayOfNulls(size)
        }
    }
}
