package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** A saved whiteboard (table whiteboard); columns as the schema in SnipBackAIRoomDB_Impl. */
@Entity(tableName = "whiteboard")
data class WhiteboardItem(
    @field:SerializedName("createdDate") var createdDate: Int? = null,
    @field:SerializedName("is_deleted") var isDeleted: Int? = null,
    @field:SerializedName("gameName") var gameName: String? = null,
    @field:SerializedName("user_id") var userId: Int? = null,
    @field:SerializedName("organization_id") var organizationId: Int? = null,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("whiteboardName") var whiteboardName: String? = null,
    @field:SerializedName("id") @PrimaryKey var id: Int? = null,
    @field:SerializedName("isglobal") var isglobal: Int? = null,
    @field:SerializedName("teamList") var teamList: String? = null,
    @field:SerializedName("url") var url: String? = null,
    @field:SerializedName("game_id") var gameId: Int? = null,
    @field:SerializedName("status") var status: Int? = null,
    @ColumnInfo(name = "sync_time") var syncTime: Long? = System.currentTimeMillis()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(createdDate, isDeleted, gameName, userId, organizationId, name, whiteboardName, id,
            isglobal, teamList, url, gameId, status, syncTime).forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WhiteboardItem> {
        override fun createFromParcel(parcel: Parcel): WhiteboardItem {
            val cl = WhiteboardItem::class.java.classLoader
            return WhiteboardItem(
                parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as String?,
                parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as String?,
                parcel.readValue(cl) as String?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?,
                parcel.readValue(cl) as String?, parcel.readValue(cl) as String?, parcel.readValue(cl) as Int?,
                parcel.readValue(cl) as Int?, parcel.readValue(cl) as Long?
            )
        }

        override fun newArray(size: Int): Array<WhiteboardItem?> = arrayOfNulls(size)
    }
}
