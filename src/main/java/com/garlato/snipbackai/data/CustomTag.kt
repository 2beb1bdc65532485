/*
 * A custom tag that is a Room row in the custom_tag table, a Gson-mapped API object, and an
 * Android Parcelable all at once. A Parcel stores no field names, only a sequence of values. So
 * writeToParcel and the Creator must visit the fields in exactly the same order, and any new field
 * must be added at the matching position in both. parentId is marked @Ignore, so Room does not
 * store it, but it still travels in parcels.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "custom_tag")
data class CustomTag(
    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("organization_id")
    var organizationId: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @PrimaryKey
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("team_id")
    var teamId: Int? = null,

    @SerializedName("type")
    var type: Int = 0,

    @SerializedName("created_by")
    var createdBy: Int? = null,

    @SerializedName("color_code")
    var colorCode: String? = null,

    @SerializedName("tag_category")
    var tagCategory: Int = 0,

    @ColumnInfo(name = "sync_time")
    var syncTime: Long? = System.currentTimeMillis(),

    @Ignore
    var parentId: Int = 0,
) : Parcelable {

    override fun toString(): String {
        return """
            CustomTag(
               id = $id,
               name = $name,
               organizationId = $organizationId,
               teamId = $teamId,
               type = $type,
               colorCode = $colorCode,
               updatedAt = $updatedAt,
               createdAt = $createdAt,
               createdBy = $createdBy,
               syncTime = $syncTime
            )
        """.trimIndent()
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(updatedAt)
        // The var is copied into a local so the null check can smart-cast it to Int, which a
        // mutable property does not allow. Example: organizationId = 12 writes 1 then 12, while
        // null writes a single 0.
        val organizationId = organizationId
        if (organizationId == null) out.writeInt(0)
        else { out.writeInt(1); out.writeInt(organizationId) }
        out.writeString(name)
        out.writeString(createdAt)
        val id = id
        if (id == null) out.writeInt(0)
        else { out.writeInt(1); out.writeInt(id) }

        val teamId = teamId
        if (teamId == null) out.writeInt(0)
        else { out.writeInt(1); out.writeInt(teamId) }
        // Non-null Ints such as type and tagCategory are written with no presence flag, so the
        // Creator reads each of them with a single readInt.
        out.writeInt(type)
        val createdBy = createdBy
        if (createdBy == null) out.writeInt(0)
        else { out.writeInt(1); out.writeInt(createdBy) }
        out.writeString(colorCode)
        out.writeInt(tagCategory)
        val syncTime = syncTime
        if (syncTime == null) out.writeInt(0)
        else { out.writeInt(1); out.writeLong(syncTime) }
        out.writeInt(parentId)
    }

    class Creator : Parcelable.Creator<CustomTag> {
        override fun createFromParcel(parcel: Parcel): CustomTag {
            // Arguments are positional and follow the declaration order, which is also the write
            // order. Each flagged field reads its 0/1 marker first and consumes the value only
            // when the marker is non-zero. Because syncTime is passed explicitly, the rebuilt tag
            // keeps the sender's timestamp, or null, instead of the construction-time default.
            return CustomTag(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CustomTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTag> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

}
