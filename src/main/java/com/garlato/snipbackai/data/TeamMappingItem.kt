/*
 * Holds one team mapping entry that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes name, id, team_id and type in that order, and
 * the private Parcel constructor, reached through CREATOR, must read them back in the same order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeamMappingItem(
    @SerializedName("name")
    val name: String? = "",

    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("team_id")
    val team_id: Int? = 0,

    @SerializedName("type")
    val type: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // Nullable Ints are written as a flag plus a value: id = 7 writes 1 then 7, while null
        // writes a lone 0.
        if (id != null) {
            out.writeInt(1)
            out.writeInt(id)
        } else {
            out.writeInt(0)
        }
        if (team_id != null) {
            out.writeInt(1)
            out.writeInt(team_id)
        } else {
            out.writeInt(0)
        }
        if (type != null) {
            out.writeInt(1)
            out.writeInt(type)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamMappingItem> = object : Parcelable.Creator<TeamMappingItem> {
            override fun createFromParcel(`in`: Parcel): TeamMappingItem {
                return TeamMappingItem(`in`)
            }

            override fun newArray(size: Int): Array<TeamMappingItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each flag read decides whether a second readInt follows, so reordering these arguments
     * corrupts every later field.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        team_id = if (parcel.readInt() == 0) null else parcel.readInt(),
        type = if (parcel.readInt() == 0) null else parcel.readInt(),
    )
}
