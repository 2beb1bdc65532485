/*
 * A bookmark record whose constructor fields carry Gson JSON keys and Room annotations, and which
 * also implements Parcelable by hand. writeToParcel writes the constructor fields in a fixed
 * order. Each nullable number is preceded by an int marker, 0 for null and 1 for present.
 * Creator.createFromParcel reads the same sequence back and passes the values positionally to the
 * primary constructor. The properties declared in the class body are not written, so after a
 * parcel round trip they hold their initial values.
 */
package com.garlato.snipbackai.rest.ApiParamsModel

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.data.AudioItem
import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.room.dataconverter.Converter

/**
 * enc_uniqueId, enc_userId, enc_organizationId, enc_gameId and enc_preferred_view are non-null and
 * have no default, so every caller must supply them, and the parcel reader insists they are
 * present.
 */
data class OfflineBookmarksItem(
    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("enc_unique_id")
    var enc_uniqueId: String,

    @field:SerializedName("enc_user_id")
    var enc_userId: String,

    @field:SerializedName("enc_organization_id")
    var enc_organizationId: String,

    @field:SerializedName("enc_game_id")
    var enc_gameId: String,

    @field:SerializedName("jobstatus")
    val jobStatus: String? = "",

    @field:SerializedName("created_at")
    val createdAt: String? = "",

    @field:SerializedName("duration")
    val duration: Double? = 0.0,

    @field:SerializedName("bookmark_date")
    var bookmarkDate: Long? = 0,

    @field:SerializedName("is_deleted")
    val isDeleted: Int? = 0,

    @field:SerializedName("updated_at")
    val updatedAt: String? = null,

    @field:SerializedName("job_id")
    val jobId: String? = null,

    @field:SerializedName("enc_preferred_view")
    val enc_preferred_view: String,

    @field:SerializedName("is_public")
    val isPublic: Int? = null,

    @field:SerializedName("audio_url")
    val audioUrl: String? = null,

    @field:SerializedName("audio")
    @TypeConverters(Converter::class)
    val audio: List<AudioItem>? = null,

    @field:SerializedName("isglobal")
    val isGlobal: Int? = 0,

    @field:SerializedName("generated_by")
    val generatedBy: Int? = null,
    @field:SerializedName("jobstatus_code")
    val jobStatusCode: String? = null,
    @field:SerializedName("color_code")
    val colorCode: String? = null,

    @field:SerializedName("status")
    val status: Int? = null,

    @field:SerializedName("is_offline")
    var isOffline : Int? = 0,

    @field:SerializedName("custom_tag_id")
    var customTagId : String? = "",

    @field:ColumnInfo(name = "sync_time")
    var syncTime : Long? = System.currentTimeMillis(),

    @field:ColumnInfo(name = "bookmark_comment")
    var bookmark_comment : String? = null,


    ) : Parcelable {

    // The private setter means only code inside this class can assign it, though Gson writes the
    // field reflectively. Like the other body properties, it is left out of the parcel.
    @field:Ignore
    @field:SerializedName("customTagMapping")
    var customTagMapping: List<CustomTagMappingItem>? = null
        private set

    @field:Ignore
    @field:SerializedName("is_team_snip")
    var isTeamSnip: Int? = null

    @field:Ignore
    @field:SerializedName("snipType")
    var snipType: Int? = null

    //Extra local only add fields
    @Ignore
    var  is_home_snip : Int = 0

    // The local-only colour fields below are not parceled either, so they must be set again after
    // the object is unparceled.
    @Ignore
    var away_team_color : String? = null

    @Ignore
    var team_color : String? = null

    // Zero means no file descriptors are flattened into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading 0 (null) or 1 (present) marker
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copying the var property into a local val allows the smart cast to Int and reads the
        // property once.
        val id = this.id
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // Strings need no marker, because Parcel.writeString records null itself.
        out.writeString(enc_uniqueId)
        out.writeString(enc_userId)
        out.writeString(enc_organizationId)
        out.writeString(enc_gameId)
        out.writeString(jobStatus)
        out.writeString(createdAt)
        val duration = this.duration
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(duration)
        }
        // For example, null writes a single 0, while 5L writes 1 followed by the long 5, which is
        // three ints' worth of data in all.
        val bookmarkDate = this.bookmarkDate
        if (bookmarkDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(bookmarkDate)
        }
        val isDeleted = this.isDeleted
        if (isDeleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isDeleted)
        }
        out.writeString(updatedAt)
        out.writeString(jobId)
        out.writeString(enc_preferred_view)
        val isPublic = this.isPublic
        if (isPublic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isPublic)
        }
        out.writeString(audioUrl)
        // The list is written as a marker, then its size, then each AudioItem serialising itself.
        // The reader depends on that size to know how many items to consume.
        val audio = this.audio
        if (audio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(audio.size)
            for (item in audio) {
                item.writeToParcel(out, flags)
            }
        }
        val isGlobal = this.isGlobal
        if (isGlobal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isGlobal)
        }
        val generatedBy = this.generatedBy
        if (generatedBy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(generatedBy)
        }
        out.writeString(jobStatusCode)
        out.writeString(colorCode)
        val status = this.status
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
        val isOffline = this.isOffline
        if (isOffline == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isOffline)
        }
        out.writeString(customTagId)
        // The constructor default only applies at creation time; the reader passes the stored
        // value explicitly, so the original sync timestamp survives the round trip.
        val syncTime = this.syncTime
        if (syncTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(syncTime)
        }
        // This must stay the last write, and any new field must be added at the same position in
        // both writeToParcel and createFromParcel.
        out.writeString(bookmark_comment)
    }

    class Creator : Parcelable.Creator<OfflineBookmarksItem> {
        override fun createFromParcel(parcel: Parcel): OfflineBookmarksItem {
            // The marker is read first; the value is read only when the marker is non-zero,
            // mirroring the writer exactly.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            // The !! throws NullPointerException if the parcel held null here, because the
            // constructor does not accept null for these fields.
            val encUniqueId = parcel.readString()!!
            val encUserId = parcel.readString()!!
            val encOrganizationId = parcel.readString()!!
            val encGameId = parcel.readString()!!
            val jobStatus = parcel.readString()
            val createdAt = parcel.readString()
            val duration = if (parcel.readInt() == 0) null else parcel.readDouble()
            val bookmarkDate = if (parcel.readInt() == 0) null else parcel.readLong()
            val isDeleted = if (parcel.readInt() == 0) null else parcel.readInt()
            val updatedAt = parcel.readString()
            val jobId = parcel.readString()
            val encPreferredView = parcel.readString()!!
            val isPublic = if (parcel.readInt() == 0) null else parcel.readInt()
            val audioUrl = parcel.readString()
            val audio: ArrayList<AudioItem>?
            if (parcel.readInt() == 0) {
                audio = null
            } else {
                // For example, a marker of 1 and a size of 2 make the loop below call
                // AudioItem.CREATOR twice. A marker of 0 skips both the size and the items.
                val size = parcel.readInt()
                audio = ArrayList(size)
                var i = 0
                while (i != size) {
                    audio.add(AudioItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val isGlobal = if (parcel.readInt() == 0) null else parcel.readInt()
            val generatedBy = if (parcel.readInt() == 0) null else parcel.readInt()
            val jobStatusCode = parcel.readString()
            val colorCode = parcel.readString()
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            val isOffline = if (parcel.readInt() == 0) null else parcel.readInt()
            val customTagId = parcel.readString()
            val syncTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val bookmarkComment = parcel.readString()
            // Arguments are positional in constructor order, so reordering constructor parameters
            // would silently swap values of the same type.
            return OfflineBookmarksItem(
                id, encUniqueId, encUserId, encOrganizationId, encGameId, jobStatus, createdAt, duration,
                bookmarkDate, isDeleted, updatedAt, jobId, encPreferredView, isPublic, audioUrl, audio, isGlobal,
                generatedBy, jobStatusCode, colorCode, status, isOffline, customTagId, syncTime, bookmarkComment
            )
        }

        /**
         * This supplies typed arrays for the platform when it reads arrays of this Parcelable.
         */
        override fun newArray(size: Int): Array<OfflineBookmarksItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineBookmarksItem> = Creator()
    }
}
