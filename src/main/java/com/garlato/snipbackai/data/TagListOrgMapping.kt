/*
 * Holds one row of the tag_list_org_mapping table, which Gson also fills from JSON, linking a
 * custom tag list id to an organization id. Its integer fields cannot be null and default to 0;
 * only the two timestamp strings can be null.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "tag_list_org_mapping")
data class TagListOrgMapping(
    @PrimaryKey @SerializedName("id") val id: Int = 0,
    @SerializedName("customtag_list_id") val customTagListId : Int = 0,
    @SerializedName("updated_at") val updatedAt : String ? = null,
    @SerializedName("organization_id") val organizationId : Int = 0,
    @SerializedName("created_at") val createdAt : String ? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order with no presence flags, because the integers are never
     * null. createFromParcel reads them back in the same order, and TagCollectionMappingData
     * places these bytes right after its own flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(customTagListId)
        out.writeString(updatedAt)
        out.writeInt(organizationId)
        out.writeString(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<TagListOrgMapping> {
        /**
         * Takes exactly two ints, a string, an int and a string, leaving the parcel position ready
         * for whatever the caller wrote next.
         */
        override fun createFromParcel(parcel: Parcel): TagListOrgMapping {
            return TagListOrgMapping(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TagListOrgMapping?> {
            return arrayOfNulls(size)
        }
    }
}
