package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A snip reel of a game (table snipreels); columns as SnipreelDao_Impl binds them. */
@Entity(tableName = "snipreels")
data class SnipReelItem(
    var audioSelected: Boolean? = null,
    var userName: String? = null,
    var playersList: String? = null,
    var colors: String? = null,
    var shotType: Int? = null,
    var createdDate: Int? = null,
    var deleted: Int? = null,
    var gameName: String? = null,
    var userId: Int? = null,
    var organizationId: Int? = null,
    var name: String? = null,
    @PrimaryKey var id: Int? = null,
    var customTagId: String? = null,
    var global: Int? = null,
    var teamList: String? = null,
    var status: Int? = null,
    var gameId: Int? = null,
    var is_home: Int? = null
) : Parcelable {
    /** "yes" when the reel's game is shared (VIDEOCUTService); not a Room column and not parcelled. */
    @Ignore
    var isGameShared: String = "no"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(audioSelected, userName, playersList, colors, shotType, createdDate, deleted, gameName,
            userId, organizationId, name, id, customTagId, global, teamList, status, gameId, is_home)
            .forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SnipReelItem> {
        override fun createFromParcel(parcel: Parcel): SnipReelItem {
            val cl = SnipReelItem::class.java.classLoader
            return SnipReelItem(
                parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?,
                parcel.readValue(cl) as String?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?,
                parcel.readValue(cl) as Int?, parcel.readValue(cl) as String?, parcel.readValue(cl) as Int?,
                parcel.readValue(cl) as Int?, parcel.readValue(cl) as String?, parcel.readValue(cl) as Int?,
                parcel.readValue(cl) as String?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as String?,
                parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?
            )
        }

        override fun newArray(size: Int): Array<SnipReelItem?> = arrayOfNulls(size)
    }
}
