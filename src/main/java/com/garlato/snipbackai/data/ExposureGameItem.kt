/*
 * Holds one game record that Gson fills from JSON using the SerializedName keys, that Room stores
 * in the exposure_games table, and that Android passes between components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence and CREATOR.createFromParcel reads them back
 * in that same sequence, so the two methods together define one format and must always change
 * together. The nested teams entries are written and read by ExposureTeamItem's own parcel
 * methods. Every property is nullable and defaults to null, so a JSON object with missing keys
 * still produces an instance.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room maps each constructor property to a column of exposure_games, and the id property is the
 * primary key that identifies the row.
 */
@Entity(tableName = "exposure_games")
data class ExposureGameItem(
    @SerializedName("venue_name") var venueName: String? = null,
    @SerializedName("home_team_name") var homeTeamName: String? = null,
    @SerializedName("away_team_name") var awayTeamName: String? = null,
    @SerializedName("gameDate") var gameDate: Int? = null,
    @SerializedName("exposure_event_name") var exposureEventName: String? = null,
    @SerializedName("post_to_website") var postToWebsite: Int? = null,
    @SerializedName("game_type") var gameType: Int? = null,
    @SerializedName("balltracking") var balltracking: Int? = null,
    @SerializedName("customtaglist_id") var customtaglistId: String? = null,
    @SerializedName("duration") var duration: Long? = null,
    @SerializedName("public") var jsonMemberPublic: Int? = null,
    @SerializedName("updated_at") var updatedAt: Int? = null,
    @SerializedName("venue_abbr") var venueAbbr: String? = null,
    @SerializedName("id") @PrimaryKey var id: Int? = null,
    @SerializedName("venue_court_name") var venueCourtName: String? = null,
    @SerializedName("teams") var teams: List<ExposureTeamItem?>? = null,
    @SerializedName("stream_status") var streamStatus: Int? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("ai_status") var aiStatus: Int? = null,
    @SerializedName("venue_court_id") var venueCourtId: String? = null,
    @SerializedName("ai_enable") var aiEnable: Int? = null,
    @SerializedName("exposure_eventid") var exposureEventid: String? = null,
    @SerializedName("createdBy") var createdBy: Int? = null,
    @SerializedName("user_id") var userId: Int? = null,
    @SerializedName("organization_id") var organizationId: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("uniqueId") var uniqueId: Int? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("upload_status") var uploadStatus: Int? = null
) : Parcelable {

    // Returns 0 because no field holds a file descriptor, so the parcel needs no special
    // marshalling flags.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields strictly in declaration order. Strings go through writeString, which records
    // null on its own, so they need no extra flag. Any write that is added, removed or moved must
    // be matched at the same position in createFromParcel, or every later read will take the wrong
    // bytes.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(venueName)
        dest.writeString(homeTeamName)
        dest.writeString(awayTeamName)
        // Nullable values are written as a presence flag (0/1) followed by the value
        val gameDate = gameDate
        if (gameDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameDate)
        }
        dest.writeString(exposureEventName)
        val postToWebsite = postToWebsite
        if (postToWebsite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(postToWebsite)
        }
        val gameType = gameType
        if (gameType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameType)
        }
        val balltracking = balltracking
        if (balltracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(balltracking)
        }
        dest.writeString(customtaglistId)
        // duration is a Long, so after the Int presence flag its value goes through writeLong; the
        // reader must call readLong at this same spot to stay aligned.
        val duration = duration
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        val jsonMemberPublic = jsonMemberPublic
        if (jsonMemberPublic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(jsonMemberPublic)
        }
        val updatedAt = updatedAt
        if (updatedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(updatedAt)
        }
        dest.writeString(venueAbbr)
        val id = id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(venueCourtName)
        // teams is written as a list flag, then the element count, then for each element its own
        // flag followed by that team's fields. Example: [A, null] writes 1, 2, 1, A's fields, 0.
        val teams = teams
        if (teams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teams.size)
            for (item in teams) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Delegates to ExposureTeamItem so that its field layout stays in that class;
                    // the reader calls ExposureTeamItem.CREATOR at the matching point.
                    item.writeToParcel(dest, flags)
                }
            }
        }
        val streamStatus = streamStatus
        if (streamStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(streamStatus)
        }
        dest.writeString(url)
        val aiStatus = aiStatus
        if (aiStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(aiStatus)
        }
        dest.writeString(venueCourtId)
        val aiEnable = aiEnable
        if (aiEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(aiEnable)
        }
        dest.writeString(exposureEventid)
        val createdBy = createdBy
        if (createdBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(createdBy)
        }
        val userId = userId
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        val organizationId = organizationId
        if (organizationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(organizationId)
        }
        dest.writeString(name)
        val uniqueId = uniqueId
        if (uniqueId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(uniqueId)
        }
        val status = status
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        // uploadStatus is the last value written, and createFromParcel reads it last as well, so
        // new fields added after it must keep that end-of-parcel order on both sides.
        val uploadStatus = uploadStatus
        if (uploadStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(uploadStatus)
        }
    }

    // Android finds this object through the CREATOR name when it rebuilds single items or arrays
    // of items from a Parcel.
    companion object CREATOR : Parcelable.Creator<ExposureGameItem> {
        override fun createFromParcel(parcel: Parcel): ExposureGameItem {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // listing them in the writeToParcel order is what keeps each read aligned. Each
            // numeric field reads its flag first and reads the value only when the flag is
            // non-zero.
            return ExposureGameItem(
                venueName = parcel.readString(),
                homeTeamName = parcel.readString(),
                awayTeamName = parcel.readString(),
                gameDate = if (parcel.readInt() == 0) null else parcel.readInt(),
                exposureEventName = parcel.readString(),
                postToWebsite = if (parcel.readInt() == 0) null else parcel.readInt(),
                gameType = if (parcel.readInt() == 0) null else parcel.readInt(),
                balltracking = if (parcel.readInt() == 0) null else parcel.readInt(),
                customtaglistId = parcel.readString(),
                duration = if (parcel.readInt() == 0) null else parcel.readLong(),
                jsonMemberPublic = if (parcel.readInt() == 0) null else parcel.readInt(),
                updatedAt = if (parcel.readInt() == 0) null else parcel.readInt(),
                venueAbbr = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                venueCourtName = parcel.readString(),
                teams = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the count written by writeToParcel and presizes the list to it.
                    // Example: for the [A, null] case this reads 2, then flag 1 builds A through
                    // CREATOR and flag 0 adds null, so both positions come back as they were.
                    val size = parcel.readInt()
                    val list = ArrayList<ExposureTeamItem?>(size)
                    var i = 0
                    while (i != size) {
                        list.add(if (parcel.readInt() == 0) null else ExposureTeamItem.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    // The built list becomes the teams value, while a zero outer flag gives null
                    // instead, so an empty list and a missing list stay distinct after the round
                    // trip.
                    list
                },
                streamStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                url = parcel.readString(),
                aiStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                venueCourtId = parcel.readString(),
                aiEnable = if (parcel.readInt() == 0) null else parcel.readInt(),
                exposureEventid = parcel.readString(),
                createdBy = if (parcel.readInt() == 0) null else parcel.readInt(),
                userId = if (parcel.readInt() == 0) null else parcel.readInt(),
                organizationId = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                uniqueId = if (parcel.readInt() == 0) null else parcel.readInt(),
                status = if (parcel.readInt() == 0) null else parcel.readInt(),
                uploadStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, which Parcel uses when it
         * reads arrays of this type.
         */
        override fun newArray(size: Int): Array<ExposureGameItem?> {
            return arrayOfNulls(size)
        }
    }
}
