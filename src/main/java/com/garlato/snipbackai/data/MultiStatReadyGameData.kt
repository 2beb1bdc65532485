/*
 * Wraps a page of games together with its paging details, and parcels both by nesting their own
 * layouts inside this one. Each game is written by MultiStatGameItem and the paging block by
 * Paging. The reader mirrors the writer: a presence flag and count for the games, that many items,
 * then a presence flag and the paging block.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultiStatReadyGameData(
    @SerializedName("games")
    val games: List<MultiStatGameItem>? = null,
    @SerializedName("paging")
    val paging: Paging? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag; the list also by its size.
        if (games == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count lets the reader know how many items to read. An empty list is written as
            // flag 1 then 0, and comes back as an empty list rather than null.
            parcel.writeInt(games.size)
            for (game in games) {
                game.writeToParcel(parcel, flags)
            }
        }
        if (paging == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paging.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiStatReadyGameData> {
        override fun createFromParcel(parcel: Parcel): MultiStatReadyGameData {
            val games: ArrayList<MultiStatGameItem>?
            if (parcel.readInt() == 0) {
                games = null
            } else {
                val size = parcel.readInt()
                games = ArrayList(size)
                var index = 0
                // The loop runs exactly size times; a size of 0 adds nothing.
                while (index != size) {
                    games.add(MultiStatGameItem.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // This must run after all games are read, because the paging block follows the last
            // item in the parcel.
            val paging = if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(parcel) else null
            return MultiStatReadyGameData(games, paging)
        }

        override fun newArray(size: Int): Array<MultiStatReadyGameData?> {
            return arrayOfNulls(size)
        }
    }
}
