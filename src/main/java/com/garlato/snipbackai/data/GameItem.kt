/*
 * Defines one game record and moves it between the server's JSON, a local Room table and Android
 * Parcels. Gson maps the JSON keys through the serialized names, while the Room column annotations
 * and the Converter shape the stored row. writeToParcel and createFromParcel exchange the
 * constructor properties positionally, so the two methods must list them in the same order. The
 * nested team lists use a flag-then-size framing written by writeList and read back by arrayList.
 * The explicit equals and hashCode cover the same constructor properties, and the two in-memory
 * @Ignore fields are left out of equality and of the parcel.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.stats.SportType
import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.room.dataconverter.Converter

/**
 * The primary key is id alone, so a second row with the same id is a conflict for Room, and what
 * happens then depends on the DAO's conflict strategy. Because equals and hashCode are written in
 * the body, the data class does not generate them. copy() still builds through the constructor, so
 * a copy gets the default values of gameThumbnail and isGameSessionStart rather than this
 * object's.
 */
@Entity(tableName = "games")
data class GameItem (

    @SerializedName("teams")
    @TypeConverters(Converter::class)
    val teams : List<TeamsItem>?=null,
    @SerializedName("teamMapping")
    @TypeConverters(Converter::class)
    val teamMapping : List<TeamMappingItem>?=null,

    @ColumnInfo(name = "home_team_id")
    val homeTeamId : Int = 0,
    @ColumnInfo(name = "home_team_name")
    val homeTeamName : String? = "",
    @ColumnInfo(name = "opponent_id")
    val opponentId : Int = 0,
    @ColumnInfo(name = "opponent_name")
    val opponentName : String? = "",
    @SerializedName("gameDate")
    var gameDate : Double = 0.0,
    @SerializedName("game_year")
    var gameYear: Int = 0,
    @SerializedName("stream_status")
    var streamStatus : Int = 0,
    @SerializedName("game_type")
    val gameType : Int = 1,
    @SerializedName("url")
    val url : String? = "",
    @SerializedName("short_url")
    var shortUrl : String? = "",
    @SerializedName("ai_status")
    var aiStatus: Int = 0,
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("ai_enable")
    var aiEnable: Int = 0,
    @SerializedName("public")
    var game_public: Int = 1,
    @SerializedName("createdBy")
    var createdBy : Int = 0,
    @SerializedName("user_id")
    var userId : Int = 0,
    @SerializedName("organization_id")
    var organizationId : Int = 0,
    @SerializedName("venue_type")
    var venueType : Int = 1,
    @SerializedName("name")
    var name: String = "",
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("uniqueId")
    var uniqueId: Int = 0,
    @SerializedName("status")
    var status: Int = -1,
    @SerializedName("upload_status")
    var uploadStatus: Int = 0,
    @SerializedName("updated_at")
    var updatedAt: Long = 0L,
    @SerializedName("balltracking")
    var balltracking : Int = 0,
    @SerializedName("post_to_website")
    var postToWebsite: Int = 1,
    @SerializedName("is_shared")
    var is_shared: Int = 0,
    @SerializedName("customtaglist_id")
    var customtaglist_id: Int = 0,
    @SerializedName("statistics_url")
    var statisticsUrl: String? = "",
    @SerializedName("is_deleted")
    var is_deleted: Int = 0,
    @SerializedName("isLiveBroadcasting")
    var isLiveBroadcasting: Int = 0,

    @SerializedName("stat_enable")
    var stat_enable: Int = 0,
    @SerializedName("stat_status")
    var statStatus: Int = 0,
    @SerializedName("category")
    var category: Int = SportType.GENERIC.code,
    @SerializedName("statreport_visibility")
    var statReportVisibility: Int = 1,
    @SerializedName("share_stat")
    var share_stat: Int = 1,
    @SerializedName("stream_status_low")
    var stream_status_low: Int = 0,
    @SerializedName("upload_status_low")
    var upload_status_low: Int = 0,
    @SerializedName("no_likes")
    var no_likes: Int = 0,

    @SerializedName("amount")
    var amount : Double = 0.0,
    @SerializedName("timetofree")
    var timeToFree : Long = 0L,
    @SerializedName("isLiked")
    var isLiked : Boolean = false,

    @SerializedName("multiStatReport")
    var multiStatReport: Int = 0,


    @SerializedName("schedule_type")
    var schedule_type: Int = 0,

    @SerializedName("is_booked")
    var is_booked: Int = 0,

    @SerializedName("facilitycam_unique_ids")
    @ColumnInfo(defaultValue = "")
    var facilityCamUniqueIds: String = "",

    @SerializedName("facilitycam_duration")
    @ColumnInfo(defaultValue = "0")
    var facilityCamDuration: Long = 0L,

    @SerializedName("facilitycam_room_id")
    @ColumnInfo(defaultValue = "0")
    var facilityRoomId: Long = 0L,

    @ColumnInfo(name = "sync_time")
    var syncTime: Long = System.currentTimeMillis()


) : Parcelable {

    /** Local thumbnail file of the game (GameAdapter's thumbnail rows); in memory only, not a column. */
    @Ignore var gameThumbnail: String? = null

    /** Whether a session of the game has started (GameAdapter's thumbnail rows); in memory only. */
    @Ignore var isGameSessionStart: Boolean = false

    // The companion is named CREATOR, so it appears as the class's static CREATOR field, which is
    // where Android's Parcelable machinery looks for a creator.
    companion object CREATOR : Parcelable.Creator<GameItem> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them; one read out of place
         * shifts every later value into the wrong property, or into the wrong type.
         */
        override fun createFromParcel(parcel: Parcel): GameItem {
            // The arguments are positional and follow the constructor's parameter order, starting
            // with teams. name and facilityCamUniqueIds are non-null properties, so their string
            // reads carry !!, and isLiked comes back from the 1/0 int.
            return GameItem(
                    arrayList(TeamsItem.CREATOR, parcel),
                    arrayList(TeamMappingItem.CREATOR,parcel),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                    parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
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
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readInt()!=0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }
        /**
         * Gives Android an array of the requested size, with every slot null, for parcelled arrays
         * of games.
         */
        override fun newArray(size: Int): Array<GameItem?> {
            return arrayOfNulls(size)
        }
        // A zero flag marks a null list; otherwise the size follows, then each item.
        private inline fun <T: Parcelable> arrayList(creator: Parcelable.Creator<T>, input: Parcel): ArrayList<T>? {
            if (input.readInt() == 0) {
                return null
            }
            // A size of 0 after a flag of 1 yields an empty list rather than null, so null and
            // empty survive the round trip as different values.
            val size = input.readInt()
            val result = ArrayList<T>(size)
            var i = 0
            // Each inject call reads one item and returns i + 1, so the loop ends when i reaches
            // size. For the data 1, 2, A, B it reads two items, with i going 0 → 1 → 2.
            while (i != size) {
                i = result.inject(input, creator, i, 1)
            }
            return result
        }
        /**
         * The step argument is always 1 here, so each call adds exactly one item created by the
         * given creator from the parcel's current position.
         */
        private inline fun <R, T: R> ArrayList<R>.inject(input: Parcel, creator: Parcelable.Creator<T>, i: Int, size: Int): Int {
            add(creator.createFromParcel(input))
            return i + size
        }


    }


    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order is the wire format that createFromParcel reads. A new property must go into
    // the same position in both methods, or every later field is misread.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The team lists come first, each framed by writeList, so the reader can tell null from
        // empty before it reaches the scalar fields.
        writeList(parcel, teams,flags)
        writeList(parcel, teamMapping,flags)
        parcel.writeInt(homeTeamId)
        parcel.writeString(homeTeamName)
        parcel.writeInt(opponentId)
        parcel.writeString(opponentName)
        parcel.writeDouble(gameDate)
        parcel.writeInt(gameYear)
        parcel.writeInt(streamStatus)
        parcel.writeInt(gameType)
        parcel.writeString(url)
        parcel.writeString(shortUrl)
        parcel.writeInt(aiStatus)
        parcel.writeInt(duration)
        parcel.writeInt(aiEnable)
        parcel.writeInt(game_public)
        parcel.writeInt(createdBy)
        parcel.writeInt(userId)
        parcel.writeInt(organizationId)
        parcel.writeInt(venueType)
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
        parcel.writeInt(stat_enable)
        parcel.writeInt(statStatus)
        parcel.writeInt(category)
        parcel.writeInt(statReportVisibility)
        parcel.writeInt(share_stat)
        parcel.writeInt(stream_status_low)
        parcel.writeInt(upload_status_low)
        parcel.writeInt(no_likes)

        parcel.writeDouble(amount)
        parcel.writeLong(timeToFree)
        // Parcel has no boolean write in use here, so isLiked travels as an int; createFromParcel
        // treats any nonzero value as true.
        parcel.writeInt(if (isLiked) 1 else 0)

        parcel.writeInt(multiStatReport)
        parcel.writeInt(schedule_type)
        parcel.writeInt(is_booked)
        // facilityCamUniqueIds is non-null, so this string is never written as null, and the
        // matching read relies on that.
        parcel.writeString(facilityCamUniqueIds)
        parcel.writeLong(facilityCamDuration)
        parcel.writeLong(facilityRoomId)
        parcel.writeLong(syncTime)
    }
    // Mirrors arrayList. A null list writes the single int 0, and a list writes 1, its size, and
    // then each item through that item's own writeToParcel with the same flags.
    private inline fun <T: Parcelable> writeList(output: Parcel, list: List<T>?, flags: Int) {
        if (list == null) {
            output.writeInt(0)
        } else {
            // For a list [A, B] the parcel gets 1, 2, A's fields and then B's fields.
            output.writeInt(1)
            output.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(output, flags)
            }
        }
    }

    // Compares every constructor property, so two games with the same id but any other field
    // different, such as syncTime, are unequal. gameThumbnail and isGameSessionStart do not take
    // part.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameItem) return false

        // The lists compare element by element through the items' own equals.
        if (teams != other.teams) return false
        if (teamMapping != other.teamMapping) return false
        if (homeTeamId != other.homeTeamId) return false
        if (homeTeamName != other.homeTeamName) return false
        if (opponentId != other.opponentId) return false
        if (opponentName != other.opponentName) return false
        // The Double properties, gameDate here and amount below, are compared with compareTo
        // rather than ==.
        if (gameDate.compareTo(other.gameDate) != 0) return false
        if (gameYear != other.gameYear) return false
        if (streamStatus != other.streamStatus) return false
        if (gameType != other.gameType) return false
        if (url != other.url) return false
        if (shortUrl != other.shortUrl) return false
        if (aiStatus != other.aiStatus) return false
        if (duration != other.duration) return false
        if (aiEnable != other.aiEnable) return false
        if (game_public != other.game_public) return false
        if (createdBy != other.createdBy) return false
        if (userId != other.userId) return false
        if (organizationId != other.organizationId) return false
        if (venueType != other.venueType) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (uniqueId != other.uniqueId) return false
        if (status != other.status) return false
        if (uploadStatus != other.uploadStatus) return false
        if (updatedAt != other.updatedAt) return false
        if (balltracking != other.balltracking) return false
        if (postToWebsite != other.postToWebsite) return false
        if (is_shared != other.is_shared) return false
        if (customtaglist_id != other.customtaglist_id) return false
        if (statisticsUrl != other.statisticsUrl) return false
        if (is_deleted != other.is_deleted) return false
        if (isLiveBroadcasting != other.isLiveBroadcasting) return false
        if (stat_enable != other.stat_enable) return false
        if (statStatus != other.statStatus) return false
        if (category != other.category) return false
        if (statReportVisibility != other.statReportVisibility) return false
        if (share_stat != other.share_stat) return false
        if (stream_status_low != other.stream_status_low) return false
        if (upload_status_low != other.upload_status_low) return false
        if (no_likes != other.no_likes) return false
        if (amount.compareTo(other.amount) != 0) return false
        if (timeToFree != other.timeToFree) return false
        if (isLiked != other.isLiked) return false
        if (multiStatReport != other.multiStatReport) return false
        if (schedule_type != other.schedule_type) return false
        if (is_booked != other.is_booked) return false
        if (facilityCamUniqueIds != other.facilityCamUniqueIds) return false
        if (facilityCamDuration != other.facilityCamDuration) return false
        if (facilityRoomId != other.facilityRoomId) return false
        if (syncTime != other.syncTime) return false

        return true
    }

    // Folds the same properties that equals compares, each time multiplying by 31 and adding the
    // next field's hash. That keeps equal games at equal hash codes. Int overflow simply wraps
    // around.
    override fun hashCode(): Int {
        // A null property adds 0. For example, with both lists null and homeTeamId 5, result goes
        // 0 → 31·0+0 = 0 → 31·0+5 = 5.
        var result = teams?.hashCode() ?: 0
        result = 31 * result + (teamMapping?.hashCode() ?: 0)
        result = 31 * result + homeTeamId
        result = 31 * result + (homeTeamName?.hashCode() ?: 0)
        result = 31 * result + opponentId
        result = 31 * result + (opponentName?.hashCode() ?: 0)
        result = 31 * result + gameDate.hashCode()
        result = 31 * result + gameYear
        result = 31 * result + streamStatus
        result = 31 * result + gameType
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (shortUrl?.hashCode() ?: 0)
        result = 31 * result + aiStatus
        result = 31 * result + duration
        result = 31 * result + aiEnable
        result = 31 * result + game_public
        result = 31 * result + createdBy
        result = 31 * result + userId
        result = 31 * result + organizationId
        result = 31 * result + venueType
        result = 31 * result + name.hashCode()
        result = 31 * result + id
        result = 31 * result + uniqueId
        result = 31 * result + status
        result = 31 * result + uploadStatus
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + balltracking
        result = 31 * result + postToWebsite
        result = 31 * result + is_shared
        result = 31 * result + customtaglist_id
        result = 31 * result + (statisticsUrl?.hashCode() ?: 0)
        result = 31 * result + is_deleted
        result = 31 * result + isLiveBroadcasting
        result = 31 * result + stat_enable
        result = 31 * result + statStatus
        result = 31 * result + category
        result = 31 * result + statReportVisibility
        result = 31 * result + share_stat
        result = 31 * result + stream_status_low
        result = 31 * result + upload_status_low
        result = 31 * result + no_likes
        result = 31 * result + amount.hashCode()
        result = 31 * result + timeToFree.hashCode()
        result = 31 * result + (if (isLiked) 1 else 0)
        result = 31 * result + multiStatReport
        result = 31 * result + schedule_type
        result = 31 * result + is_booked
        result = 31 * result + facilityCamUniqueIds.hashCode()
        result = 31 * result + facilityCamDuration.hashCode()
        result = 31 * result + facilityRoomId.hashCode()
        result = 31 * result + syncTime.hashCode()
        // Since syncTime is part of the hash, a game whose syncTime changes after it has been
        // placed in a HashSet or used as a HashMap key can no longer be found there.
        return result
    }


}
