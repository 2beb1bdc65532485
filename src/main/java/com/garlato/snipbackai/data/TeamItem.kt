/*
 * Describes one team that serves three roles at once: Gson reads it from JSON by the
 * SerializedName keys, Room stores it in the "teams" table keyed on id, and Android passes it
 * between components as a Parcelable. The hand-written writeToParcel and the nested Creator form a
 * single contract, so the order of fields written must match the order of fields read. Changing,
 * adding or reordering a constructor property means updating equals, hashCode, toString,
 * writeToParcel and createFromParcel together. syncTime defaults to the creation time in epoch
 * milliseconds unless a value is supplied.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "teams")
data class TeamItem(
    @SerializedName("organization_id") var organizationId: Int?=null,
    @SerializedName("name") var name: String?=null,
    @SerializedName("no_of_players") var noOfPlayers: Int?=null,
    @SerializedName("team_type") var team_type: Int?=null,
    @SerializedName("is_deleted") var is_deleted: Int?=0,
    @SerializedName("stat_enable") var stat_enable: Int?=0,
    @SerializedName("is_archive") var is_archive: Int=0,
    @SerializedName("org_name") var org_name: String?=null,
    @SerializedName("sharecode_Id") var sharecode_Id: String?=null,
    @SerializedName("sharecode_short_url") var sharecode_short_url: String?=null,
    @SerializedName("short_url_coach") var short_url_coach: String?=null,
    @SerializedName("short_url_follower") var short_url_follower: String?=null,
    @PrimaryKey @SerializedName("id") var id: Int?=null,
    @SerializedName("players_list") var playersList: List<TeamPlayerItem>?=null,
    @SerializedName("unique_number") var unique_number: String?=null,
    @ColumnInfo(name = "sync_time") var syncTime: Long? = System.currentTimeMillis()
) : Parcelable {
    /**
     * Because this property is declared in the class body rather than the constructor, Room
     * ignores it and it takes no part in equals, hashCode, toString or the parcel. Two items that
     * differ only here compare equal, and a copy rebuilt from a parcel has it as null.
     */
    @Ignore var default_settings: List<DefaultSetting>? = null

    /**
     * Compares every constructor property, as a data class would. The players list is compared
     * with List.equals, which checks elements in order using TeamPlayerItem's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamItem) return false
        if (organizationId != other.organizationId) return false
        if (name != other.name) return false
        if (noOfPlayers != other.noOfPlayers) return false
        if (team_type != other.team_type) return false
        if (is_deleted != other.is_deleted) return false
        if (stat_enable != other.stat_enable) return false
        if (is_archive != other.is_archive) return false
        if (org_name != other.org_name) return false
        if (sharecode_Id != other.sharecode_Id) return false
        if (sharecode_short_url != other.sharecode_short_url) return false
        if (short_url_coach != other.short_url_coach) return false
        if (short_url_follower != other.short_url_follower) return false
        if (id != other.id) return false
        if (playersList != other.playersList) return false
        if (unique_number != other.unique_number) return false
        if (syncTime != other.syncTime) return false

        return true
    }

    /**
     * Folds the same properties that equals checks, multiplying by 31 at each step and counting
     * null as 0, so equal items always get equal hashes. For example, organizationId=2 gives 2,
     * and a null name then gives 31*2+0=62.
     */
    override fun hashCode(): Int {
        var result = organizationId?.hashCode()?:0
        result = 31 * result + (name?.hashCode()?:0)
        result = 31 * result + (noOfPlayers?.hashCode()?:0)
        result = 31 * result + (team_type?.hashCode()?:0)
        result = 31 * result + (is_deleted?.hashCode()?:0)
        result = 31 * result + (stat_enable?.hashCode()?:0)
        result = 31 * result + is_archive
        result = 31 * result + (org_name?.hashCode()?:0)
        result = 31 * result + (sharecode_Id?.hashCode()?:0)
        result = 31 * result + (sharecode_short_url?.hashCode()?:0)
        result = 31 * result + (short_url_coach?.hashCode()?:0)
        result = 31 * result + (short_url_follower?.hashCode()?:0)
        result = 31 * result + (id?.hashCode()?:0)
        result = 31 * result + (playersList?.hashCode()?:0)
        result = 31 * result + (unique_number?.hashCode()?:0)
        result = 31 * result + (syncTime?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "TeamItem(organizationId=$organizationId, name=$name, noOfPlayers=$noOfPlayers, team_type=$team_type, is_deleted=$is_deleted, stat_enable=$stat_enable, is_archive=$is_archive, org_name=$org_name, sharecode_Id=$sharecode_Id, sharecode_short_url=$sharecode_short_url, short_url_coach=$short_url_coach, short_url_follower=$short_url_follower, id=$id, playersList=$playersList, unique_number=$unique_number, syncTime=$syncTime)"
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written directly because writeString accepts null. Non-string nullables get
        // a presence flag, as the comment above explains.
        parcel.writeInt(if (organizationId != null) 1 else 0)
        organizationId?.let { parcel.writeInt(it) }
        parcel.writeString(name)
        parcel.writeInt(if (noOfPlayers != null) 1 else 0)
        noOfPlayers?.let { parcel.writeInt(it) }
        parcel.writeInt(if (team_type != null) 1 else 0)
        team_type?.let { parcel.writeInt(it) }
        parcel.writeInt(if (is_deleted != null) 1 else 0)
        is_deleted?.let { parcel.writeInt(it) }
        parcel.writeInt(if (stat_enable != null) 1 else 0)
        stat_enable?.let { parcel.writeInt(it) }
        // is_archive is non-null, so it is written without a flag.
        parcel.writeInt(is_archive)
        parcel.writeString(org_name)
        parcel.writeString(sharecode_Id)
        parcel.writeString(sharecode_short_url)
        parcel.writeString(short_url_coach)
        parcel.writeString(short_url_follower)
        parcel.writeInt(if (id != null) 1 else 0)
        id?.let { parcel.writeInt(it) }
        // Copying the property into a local keeps the smart cast valid for a var. Writing the
        // count before the items lets the reader size its list.
        val players = playersList
        parcel.writeInt(if (players != null) 1 else 0)
        players?.let { list ->
            parcel.writeInt(list.size)
            for (item in list) {
                // Each player writes its own fields, and TeamPlayerItem.CREATOR reads them back at
                // the matching point in createFromParcel.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(unique_number)
        parcel.writeInt(if (syncTime != null) 1 else 0)
        // syncTime is a Long, so it uses writeLong here and readLong when read back.
        syncTime?.let { parcel.writeLong(it) }
    }

    /**
     * Reads the values in write order and passes them positionally in constructor order. For
     * example, a null organizationId is written as 0 and takeIf turns it into null, so no second
     * read happens. A value of 7 is written as 1 then 7, and the reader reads both.
     */
    class Creator : Parcelable.Creator<TeamItem> {
        override fun createFromParcel(parcel: Parcel): TeamItem {
            return TeamItem(
                parcel.readInt()?.takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt()?.takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Runs only after a presence flag of 1. For example, two players are stored as
                    // 1, then 2, then two player blocks, and repeat reads each block in turn.
                    val size = parcel.readInt()
                    val list = ArrayList<TeamPlayerItem>(size)
                    repeat(size) { list.add(TeamPlayerItem.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
            )
        }

        override fun newArray(size: Int): Array<TeamItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamItem> = Creator()
    }
}
