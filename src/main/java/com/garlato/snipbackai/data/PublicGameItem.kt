/*
 * Holds one public game record in three forms: Gson fills it from JSON keys, Room stores it in the
 * public_games table keyed by id, and Android passes it between components as a Parcelable. Parcel
 * keeps no field names, so the secondary constructor must read values in exactly the order and
 * types that writeToParcel writes them. The teams list reaches Room through Converter and travels
 * through a Parcel one item at a time.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.room.dataconverter.Converter

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM. A
 * game built without an explicit syncTime gets the current clock time.
 */
@Entity(tableName = "public_games")
data class PublicGameItem(
    @SerializedName("teams")
    @TypeConverters(Converter::class)
    val teams: List<TeamsItem>? = null,

    @SerializedName("gameDate")
    val gameDate: Double = 0.0,

    @SerializedName("stream_status")
    val streamStatus: Int = 0,

    @SerializedName("game_type")
    val gameType: Int = 1,

    @SerializedName("url")
    val url: String? = "",

    @SerializedName("ai_status")
    val aiStatus: Int = 0,

    @SerializedName("duration")
    val duration: Int = 0,

    @SerializedName("ai_enable")
    val aiEnable: Int = 0,

    @SerializedName("public")
    val game_public: Int = 1,

    @SerializedName("createdBy")
    val createdBy: Int = 0,

    @SerializedName("user_id")
    val userId: Int = 0,

    @SerializedName("organization_id")
    val organizationId: Int = 0,

    @SerializedName("name")
    val name: String = "",

    @PrimaryKey
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("uniqueId")
    val uniqueId: Int = 0,

    @SerializedName("status")
    val status: Int = -1,

    @SerializedName("upload_status")
    val uploadStatus: Int = 0,

    @SerializedName("updated_at")
    val updatedAt: Long = 0L,

    @SerializedName("balltracking")
    val balltracking: Int = 0,

    @SerializedName("post_to_website")
    val postToWebsite: Int = 0,

    @SerializedName("is_shared")
    val is_shared: Int = 0,

    @SerializedName("customtaglist_id")
    val customtaglist_id: Int = 0,

    @SerializedName("statistics_url")
    val statisticsUrl: String? = "",

    @SerializedName("is_deleted")
    val is_deleted: Int = 0,

    @SerializedName("isLiveBroadcasting")
    val isLiveBroadcasting: Int = 0,

    @ColumnInfo(name = "sync_time")
    var syncTime: Long = System.currentTimeMillis(),


) : Parcelable {
    // Each read matches the write at the same position in writeToParcel, so adding, removing or
    // reordering a field means changing both places together.
    constructor(parcel: Parcel) : this(
        // Teams: a 0/1 presence flag, then the size and each item
        if (parcel.readInt() == 0) {
            null
        } else {
            // Example: two teams are written as 1, 2, then the fields of each team, so the size
            // comes right after the flag.
            val size = parcel.readInt()
            ArrayList<TeamsItem>(size).apply {
                // Each TeamsItem reads its own fields, so its creator must consume exactly what
                // its writeToParcel produced, or every later field here is misread.
                repeat(size) { add(TeamsItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is read once into a local, so the null check and the loop use the same list.
        val teams = teams
        if (teams == null) {
            // A 0 flag brings back null. An empty list is written as 1 then 0 and comes back as an
            // empty list.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teams.size)
            for (team in teams) {
                team.writeToParcel(parcel, flags)
            }
        }
        parcel.writeDouble(gameDate)
        parcel.writeInt(streamStatus)
        parcel.writeInt(gameType)
        // writeString accepts null, and readString returns it for the nullable url.
        parcel.writeString(url)
        parcel.writeInt(aiStatus)
        parcel.writeInt(duration)
        parcel.writeInt(aiEnable)
        parcel.writeInt(game_public)
        parcel.writeInt(createdBy)
        parcel.writeInt(userId)
        parcel.writeInt(organizationId)
        // name is non-null, so the reader's !! never meets a null here.
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeInt(uniqueId)
        parcel.writeInt(status)
        parcel.writeInt(uploadStatus)
        parcel.writeLong(updatedAt)
        parcel.writeInt(balltracking)
        parcel.writeInt(postToWebsite)
        parcel.writeInt(is_shared)
        parcel.writeInt(customtaglist_id)
        parcel.writeString(statisticsUrl)
        parcel.writeInt(is_deleted)
        parcel.writeInt(isLiveBroadcasting)
        // syncTime is written last, so a rebuilt copy keeps the original time instead of taking
        // the current clock default.
        parcel.writeLong(syncTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android finds the static CREATOR field to rebuild instances, and naming the companion
    // CREATOR provides that field.
    companion object CREATOR : Parcelable.Creator<PublicGameItem> {
        override fun createFromParcel(parcel: Parcel): PublicGameItem {
            return PublicGameItem(parcel)
        }

        override fun newArray(size: Int): Array<PublicGameItem?> {
            // The framework fills the null slots afterwards.
            return arrayOfNulls(size)
        }
    }
}
