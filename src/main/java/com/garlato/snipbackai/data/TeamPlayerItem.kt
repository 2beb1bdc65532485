/*
 * Describes a team member for Gson mapping and Parcelable transfer, with user and role ids, jersey
 * number, email, name and a key. When no role is given, it defaults to the player role from
 * UserRole. The parcel layout is userId, roleId, jerseyNumber, email, name, key, and writeToParcel
 * and the private constructor must keep that exact order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import app.stats.UserRole

import com.google.gson.annotations.SerializedName

data class TeamPlayerItem(
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("role_id")
    val roleId: Int? = UserRole.PLAYER.roleId,
    @SerializedName("jersey_number")
    val jerseyNumber: String? = "9999",
    @SerializedName("email")
    val email: String? = "",

    @SerializedName("name")
    val name: String? = "",
    @SerializedName("key")
    val key: Int? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null userId writes only 0. A value such as 12 writes 1 then 12, and the reader uses
        // the flag to decide whether to read again.
        if (userId != null) {
            out.writeInt(1)
            out.writeInt(userId)
        } else {
            out.writeInt(0)
        }
        if (roleId != null) {
            out.writeInt(1)
            out.writeInt(roleId)
        } else {
            out.writeInt(0)
        }
        // Strings need no flag because Parcel.writeString can store null itself.
        out.writeString(jerseyNumber)
        out.writeString(email)
        out.writeString(name)
        if (key != null) {
            out.writeInt(1)
            out.writeInt(key)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamPlayerItem> = object : Parcelable.Creator<TeamPlayerItem> {
            override fun createFromParcel(`in`: Parcel): TeamPlayerItem {
                return TeamPlayerItem(`in`)
            }

            override fun newArray(size: Int): Array<TeamPlayerItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads back through CREATOR in writeToParcel's order, and any mismatch shifts all later
     * fields.
     */
    private constructor(parcel: Parcel) : this(
        userId = if (parcel.readInt() == 0) null else parcel.readInt(),
        roleId = if (parcel.readInt() == 0) null else parcel.readInt(),
        jerseyNumber = parcel.readString(),
        email = parcel.readString(),
        name = parcel.readString(),
        key = if (parcel.readInt() == 0) null else parcel.readInt(),
    )
}
