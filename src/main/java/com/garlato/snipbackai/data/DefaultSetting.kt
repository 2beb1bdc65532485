package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A team's default game settings (table DefaultSetting); columns as DefaultSettingsDao_Impl binds them. */
@Entity(tableName = "DefaultSetting")
data class DefaultSetting(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var balltracking: Int? = null,
    var game_type: Int? = null,
    var isLiveBroadcasting: Int? = null,
    var post_to_website: Int? = null,
    var public_sniping: Int? = null,
    var statreport_visibility: Int? = null,
    var team_id: Int? = null,
    var category: Int = 0,
    var type: Int? = null,
    var facilityCamUniqueIds: String = "",
    var facilityCamDuration: Long = 0L,
    var facilityCamRoomId: Long = 0L,
    var createdAt: String? = null,
    var updatedAt: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(id, balltracking, game_type, isLiveBroadcasting, post_to_website, public_sniping,
            statreport_visibility, team_id, category, type, facilityCamUniqueIds, facilityCamDuration,
            facilityCamRoomId, createdAt, updatedAt).forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DefaultSetting> {
        override fun createFromParcel(parcel: Parcel): DefaultSetting {
            val cl = DefaultSetting::class.java.classLoader
            return DefaultSetting(
                parcel.readValue(cl) as Int, parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?,
                parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?,
                parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int,
                parcel.readValue(cl) as Int?, parcel.readValue(cl) as String, parcel.readValue(cl) as Long,
                parcel.readValue(cl) as Long, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?
            )
        }

        override fun newArray(size: Int): Array<DefaultSetting?> = arrayOfNulls(size)
    }
}
