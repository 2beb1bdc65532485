/*
 * Stores one player's link to a custom tag within a game and team as a Room row in
 * custom_tag_player, and makes that row Parcelable so it can be passed between Android components.
 * writeToParcel and createFromParcel must handle the fields in the same order: id, gameId, teamId,
 * homeTeam, customTagId, playerId, playerName, jersey_number.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "custom_tag_player")
data class CustomTagPlayerItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") var id: Int? = null,
    @ColumnInfo(name = "game_id") var gameId: Int?,
    @ColumnInfo(name = "team_id") var teamId: Int?,
    @ColumnInfo(name = "home_team") var homeTeam: Boolean = true,
    @ColumnInfo(name = "custom_tag_id") var customTagId: Int?,
    @ColumnInfo(name = "player_id") var playerId: Int?,
    @ColumnInfo(name = "player_name") var playerName: String?,
    @ColumnInfo(name = "jersey_number") var jersey_number: String?
) :
    Parcelable {
    /**
     * Rebuilds items from a parcel, and sizes arrays for lists of items.
     */
    companion object CREATOR : Parcelable.Creator<CustomTagPlayerItem> {
        override fun createFromParcel(parcel: Parcel): CustomTagPlayerItem {
            // Each nullable int reads its presence flag first, and reads a value only when the
            // flag is non-zero, so the reads match writeToParcel exactly; adding or reordering a
            // field here without doing the same there misaligns every later read.
            return CustomTagPlayerItem(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                gameId = if (parcel.readInt() == 0) null else parcel.readInt(),
                teamId = if (parcel.readInt() == 0) null else parcel.readInt(),
                homeTeam = parcel.readInt() != 0,
                customTagId = if (parcel.readInt() == 0) null else parcel.readInt(),
                playerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                playerName = parcel.readString(),
                jersey_number = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomTagPlayerItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the item carries no file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * A null id writes the single int 0, while id 5 writes 1 then 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        id?.let { out.writeInt(1); out.writeInt(it) }
            ?: out.writeInt(0)
        gameId?.let { out.writeInt(1); out.writeInt(it) }
            ?: out.writeInt(0)
        teamId?.let { out.writeInt(1); out.writeInt(it) }
            ?: out.writeInt(0)
        // homeTeam always writes exactly one int, 1 or 0, with no presence flag, because it is not
        // nullable.
        out.writeInt(if (homeTeam) 1 else 0)
        customTagId?.let { out.writeInt(1); out.writeInt(it) }
            ?: out.writeInt(0)
        playerId?.let { out.writeInt(1); out.writeInt(it) }
            ?: out.writeInt(0)
        // Strings are written directly, because Parcel's writeString and readString carry null
        // themselves.
        out.writeString(playerName)
        out.writeString(jersey_number)
    }
}
