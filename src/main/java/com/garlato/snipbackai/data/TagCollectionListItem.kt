/*
 * Holds one row of the tag_collection table, which Room stores and Gson fills from JSON using the
 * SerializedName keys, and lets it travel between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order: id, tagIds,
 * updatedAt, userId, organizationId, createdAt, isHome, listName, syncTime, list_type. When a row
 * is built in code, syncTime defaults to the time of construction, isHome to 0 and list_type to 1.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * syncTime and list_type have Room column names but no SerializedName key.
 */
@Entity(tableName = "tag_collection")
data class TagCollectionListItem(
    @PrimaryKey @SerializedName("id") var id: Int? = null,
    @SerializedName("tag_ids") var tagIds: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("user_id") var userId: Int? = null,
    @SerializedName("organization_id") var organizationId: Int? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("is_home") var isHome: Int? = 0,
    @SerializedName("list_name") var listName: String? = null,
    @ColumnInfo(name = "sync_time") var syncTime: Long? = System.currentTimeMillis(),
    @ColumnInfo(name = "list_type") var list_type: Int? = 1
):Parcelable{
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable number is written as a 0/1 presence flag followed by its value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, id = 7 writes 1 and then 7, while a null id writes only 0, so the reader
        // must check the flag before it reads a value.
        if (id==null){ out.writeInt(0)  }
        else {out.writeInt(1)
            out.writeInt(id!!)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        out.writeString(tagIds)
        out.writeString(updatedAt)
        if (userId==null){ out.writeInt(0) }
        else {out.writeInt(1)
            out.writeInt(userId!!)
        }
        if (organizationId==null){ out.writeInt(0) }
        else {out.writeInt(1)
            out.writeInt(organizationId!!)
        }
        out.writeString(createdAt)
        if (isHome==null){ out.writeInt(0) }
        else {out.writeInt(1)
            out.writeInt(isHome!!)
        }
        out.writeString(listName)
        if (syncTime==null){ out.writeInt(0) }
        else {out.writeInt(1)
            // syncTime is written as a long and must be read back with readLong, not readInt.
            out.writeLong(syncTime!!)
        }
        if (list_type==null){ out.writeInt(0) }
        else {out.writeInt(1)
            out.writeInt(list_type!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<TagCollectionListItem> {
        override fun createFromParcel(parcel: Parcel): TagCollectionListItem {
            // Arguments are passed by position in constructor order, and a 0 flag passes an
            // explicit null, so a null syncTime stays null instead of taking the current-time
            // default.
            return TagCollectionListItem(
                parcel.readInt().let{
                    // Reads the flag, then reads the value only when the flag is non-zero,
                    // mirroring the write.
                    if(it == 0){return@let null} else{return@let parcel.readInt()}
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let{if(it==0){return@let null} else {return@let parcel.readInt()}},
                parcel.readInt().let{if(it==0){return@let null}else{return@let parcel.readInt()}},
                parcel.readString(),
                parcel.readInt().let{if(it == 0){return@let null}else{return@let parcel.readInt()}},
                parcel.readString(),
                parcel.readInt().let{if(it==0){return@let null}else{return@let parcel.readLong()}},
                parcel.readInt().let{if(it==0){return@let null}else{return@let parcel.readInt()}},
            )
        }

        override fun newArray(size: Int): Array<TagCollectionListItem?> {
            return arrayOfNulls(size)
        }
    }

}
