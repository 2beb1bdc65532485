/*
 * Defines one bookmark record that serves as a Room row in the bookmarks table, a Gson-mapped JSON
 * object and a hand-written Parcelable. The 26 primary-constructor properties are the only data
 * that Room stores, that the parcel carries, and that equals, hashCode and toString look at.
 * writeToParcel and createFromParcel must walk those properties in the same order with the same
 * null flags, because the parcel holds values only and no field names. Every field declared in the
 * class body is @Ignore, so Room skips it, and it is neither parcelled nor compared.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.room.dataconverter.Converter

/**
 * Each constructor property is a Room column. SerializedName gives its JSON key, and the
 * ColumnInfo-only ones fall back to the Kotlin name under Gson's default naming. Adding a property
 * means updating equals, hashCode, toString, writeToParcel and createFromParcel in the same
 * position, or parcels will misread every later field.
 */
@Entity(tableName = "bookmarks")
public data class BookmarksItem(
    @PrimaryKey
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("unique_id")
    val uniqueId: Int? = 0,

    @SerializedName("user_id")
    val userId: Int? = 0,

    @SerializedName("organization_id")
    val organizationId: Int? = 0,

    @SerializedName("game_id")
    val gameId: Int? = 0,

    @SerializedName("session_id")
    var sessionId: Int? = 0,

    @SerializedName("jobstatus")
    val jobStatus: String? = "",

    @SerializedName("created_at")
    val createdAt: String? = "",

    @SerializedName("duration")
    val duration: Double? = 0.0,

    @SerializedName("bookmark_date")
    var bookmarkDate: Double? = 0.0,

    @SerializedName("is_deleted")
    val isDeleted: Int? = 0,

    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("job_id")
    val jobId: String? = null,

    @SerializedName("preferred_view")
    val preferred_view: Int? = 0,

    @SerializedName("is_public")
    val isPublic: Int? = null,

    @SerializedName("audio_url")
    val audioUrl: String? = null,

    @SerializedName("audio")
    @TypeConverters(Converter::class)
    val audio: List<AudioItem>? = null,

    @SerializedName("isglobal")
    val isGlobal: Int? = 0,

    @SerializedName("generated_by")
    val generatedBy: Int? = null,

    @SerializedName("jobstatus_code")
    val jobStatusCode: String? = null,

    @SerializedName("color_code")
    val colorCode: String? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("is_offline")
    var isOffline: Int? = 0,

    @SerializedName("custom_tag_id")
    var customTagId: String? = "",

    @ColumnInfo(name = "sync_time")
    var syncTime: Long? = System.currentTimeMillis(),

    @ColumnInfo(name = "bookmark_comment")
    var bookmark_comment: String? = null

) : Parcelable {

    // Naming the companion CREATOR produces a static CREATOR field on BookmarksItem, which is
    // where Android looks for a Parcelable's creator.
    companion object CREATOR : Parcelable.Creator<BookmarksItem> {
        /**
         * Kotlin evaluates the arguments left to right, so each entry consumes its bytes in turn.
         * A nullable number reads a 0/1 flag first and then the value only when the flag is 1.
         * Strings are read directly because writeString already encodes null. The argument order
         * must match the constructor order exactly.
         */
        override fun createFromParcel(parcel: Parcel) = BookmarksItem(
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.run { if (readInt() == 0) null else readDouble() },
            parcel.run { if (readInt() == 0) null else readDouble() },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.readString(),
            parcel.run {
                // After the flag comes the list size and then that many AudioItem records, so a
                // stored size of 3 triggers three createFromParcel calls. If AudioItem reads a
                // different number of bytes than it writes, every field after audio is misread.
                if (readInt() == 0) null else List<AudioItem>(readInt()) {
                    AudioItem.CREATOR.createFromParcel(this)
                }
            },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.readString(),
            parcel.run { if (readInt() == 0) null else readLong() },
            parcel.readString(),
        )

        /**
         * Returns an all-null array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<BookmarksItem?> = arrayOfNulls(size)
    }

    // Holds 0 unless set by code or JSON. It is not a column and is lost on a parcel round trip.
    @Ignore
    var is_home_snip: Int = 0

    // Set only in memory or from a JSON key of the same name. Room and the parcel never carry it.
    @Ignore
    var team_color: String? = null

    // Same lifecycle as team_color: in memory or JSON only.
    @Ignore
    var away_team_color: String? = null

    // Filled from JSON key is_team_snip when present. It stays null after reading from Room or
    // from a parcel.
    @SerializedName("is_team_snip")
    @Ignore
    var isTeamSnip: Int? = null

    // Filled from JSON key snipType. It is ignored by Room, the parcel and equals.
    @SerializedName("snipType")
    @Ignore
    var snipType: Int? = null

    // Override equals() method
    override fun equals(other: Any?): Boolean {
        // Same-reference shortcut that skips the 26 field comparisons.
        if (this === other) return true
        // Also rejects null, since null is not a BookmarksItem.
        if (other !is BookmarksItem) return false

        // Compare only the specified properties
        if (id != other.id) return false
        // The comparisons cover every constructor property, including syncTime. Two items built
        // without an explicit syncTime at different milliseconds are therefore unequal.
        if (uniqueId != other.uniqueId) return false
        if (userId != other.userId) return false
        if (organizationId != other.organizationId) return false
        if (gameId != other.gameId) return false
        if (sessionId != other.sessionId) return false
        if (jobStatus != other.jobStatus) return false
        if (createdAt != other.createdAt) return false
        if (duration != other.duration) return false
        if (bookmarkDate != other.bookmarkDate) return false
        if (isDeleted != other.isDeleted) return false
        if (updatedAt != other.updatedAt) return false
        if (jobId != other.jobId) return false
        if (preferred_view != other.preferred_view) return false
        if (isPublic != other.isPublic) return false
        if (audioUrl != other.audioUrl) return false
        // List equality compares the AudioItem elements pairwise in order, so the same items in a
        // different order make the bookmarks unequal.
        if (audio != other.audio) return false
        if (isGlobal != other.isGlobal) return false
        if (generatedBy != other.generatedBy) return false
        if (jobStatusCode != other.jobStatusCode) return false
        if (colorCode != other.colorCode) return false
        if (status != other.status) return false
        if (isOffline != other.isOffline) return false
        if (customTagId != other.customTagId) return false
        if (syncTime != other.syncTime) return false
        // The @Ignore body fields are left out, so bookmarks differing only in snipType or team
        // colours count as equal.
        if (bookmark_comment != other.bookmark_comment) return false

        return true
    }

    // Override hashCode() method
    override fun hashCode(): Int {
        // Uses the same properties as equals so that equal items hash alike. A null property
        // contributes 0.
        var result = id?.hashCode() ?: 0
        // Int.hashCode is the value itself. With id = 1 and uniqueId = 2 the result here is 31 * 1
        // + 2 = 33. Later steps may overflow, which wraps silently and is harmless for hashing.
        result = 31 * result + (uniqueId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (organizationId?.hashCode() ?: 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (jobStatus?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (bookmarkDate?.hashCode() ?: 0)
        result = 31 * result + (isDeleted?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (jobId?.hashCode() ?: 0)
        result = 31 * result + (preferred_view?.hashCode() ?: 0)
        result = 31 * result + (isPublic?.hashCode() ?: 0)
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        result = 31 * result + (audio?.hashCode() ?: 0)
        result = 31 * result + (isGlobal?.hashCode() ?: 0)
        result = 31 * result + (generatedBy?.hashCode() ?: 0)
        result = 31 * result + (jobStatusCode?.hashCode() ?: 0)
        result = 31 * result + (colorCode?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (isOffline?.hashCode() ?: 0)
        result = 31 * result + (customTagId?.hashCode() ?: 0)
        result = 31 * result + (syncTime?.hashCode() ?: 0)
        result = 31 * result + (bookmark_comment?.hashCode() ?: 0)

        // The @Ignore body fields are excluded here as well, matching equals.
        return result
    }

    // Override toString() method to include only the specified properties
    override fun toString(): String {
        // Prints null properties as the text null. The @Ignore body fields are omitted.
        return "BookmarksItem(" +
                "id=$id, " +
                "uniqueId=$uniqueId, " +
                "userId=$userId, " +
                "organizationId=$organizationId, " +
                "gameId=$gameId, " +
                "sessionId=$sessionId, " +
                "jobStatus=$jobStatus, " +
                "createdAt=$createdAt, " +
                "duration=$duration, " +
                "bookmarkDate=$bookmarkDate, " +
                "isDeleted=$isDeleted, " +
                "updatedAt=$updatedAt, " +
                "jobId=$jobId, " +
                "preferred_view=$preferred_view, " +
                "isPublic=$isPublic, " +
                "audioUrl=$audioUrl, " +
                "audio=$audio, " +
                "isGlobal=$isGlobal, " +
                "generatedBy=$generatedBy, " +
                "jobStatusCode=$jobStatusCode, " +
                "colorCode=$colorCode, " +
                "status=$status, " +
                "isOffline=$isOffline, " +
                "customTagId=$customTagId, " +
                "syncTime=$syncTime, " +
                "bookmark_comment=$bookmark_comment" +
                ")"
    }

    // Outside this class it can only be read. Gson's reflective field assignment can still fill it
    // from the customTagMapping key. It is not stored by Room or parcelled.
    @SerializedName("customTagMapping")
    @Ignore
    var customTagMapping: List<CustomTagMappingItem>? = null
        private set

    // Returns 0 because no file descriptors are written.
    override fun describeContents() = 0

    // Writes fields in constructor order. Each nullable number is preceded by a 0 (null) or 1
    // (present) flag, and strings rely on writeString's own null handling.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // id is a var, so Kotlin cannot smart-cast it after the null check and needs !!. The
            // val properties below use the checked value directly.
            writeInt(id!!)
        }
        if (uniqueId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(uniqueId)
        }
        if (userId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(userId)
        }
        if (organizationId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(organizationId)
        }
        if (gameId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(gameId)
        }
        if (sessionId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // sessionId is a var and needs !! for the same reason as id.
            writeInt(sessionId!!)
        }
        writeString(jobStatus)
        writeString(createdAt)
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(duration)
        }
        if (bookmarkDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // bookmarkDate is a var, hence the !! after the null check.
            writeDouble(bookmarkDate!!)
        }
        if (isDeleted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isDeleted)
        }
        writeString(updatedAt)
        writeString(jobId)
        if (preferred_view == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(preferred_view)
        }
        if (isPublic == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isPublic)
        }
        writeString(audioUrl)
        // An absent list writes only the 0 flag. An empty list writes 1 followed by size 0, so
        // null and empty survive the round trip as distinct values.
        if (audio == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count must come before the elements, because createFromParcel reads it to know
            // how many AudioItems follow.
            writeInt(audio.size)
            audio.forEach {
                // Each AudioItem appends its own fields, which the reader decodes with
                // AudioItem.CREATOR in the same order.
                it.writeToParcel(this, flags)
            }
        }
        if (isGlobal == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isGlobal)
        }
        if (generatedBy == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(generatedBy)
        }
        writeString(jobStatusCode)
        writeString(colorCode)
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(status)
        }
        if (isOffline == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // isOffline is a mutable property, so !! is needed after the check.
            writeInt(isOffline!!)
        }
        writeString(customTagId)

        // syncTime is parcelled, so the receiver keeps the sender's timestamp rather than taking a
        // fresh currentTimeMillis default.
        if (syncTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(syncTime!!)
        }

        // Written last to match its final position in createFromParcel.
        writeString(bookmark_comment)
    }
}
