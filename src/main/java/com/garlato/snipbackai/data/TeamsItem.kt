/*
 * Represents a team with a name, id and creator id, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. The parcel holds name, then id, then createdBy, and each Int
 * is preceded by a presence flag.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeamsItem(
    @SerializedName("name")
    val name: String? = "",

    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("created_by")
    val createdBy: Int? = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // For example, id = 3 writes 1 then 3, while null writes just 0.
        if (id != null) {
            out.writeInt(1)
            out.writeInt(id)
        } else {
            out.writeInt(0)
        }
        if (createdBy != null) {
            out.writeInt(1)
            out.writeInt(createdBy)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamsItem> = object : Parcelable.Creator<TeamsItem> {
            override fun createFromParcel(`in`: Parcel): TeamsItem {
                return TeamsItem(`in`)
            }

            override fun newArray(size: Int): Array<TeamsItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Must read name, id and createdBy in the order writeToParcel wrote them.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        createdBy = if (parcel.readInt() == 0) null else parcel.readInt(),
    )
}
