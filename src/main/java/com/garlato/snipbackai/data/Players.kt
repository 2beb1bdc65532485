package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "users")
data class Players(
    @PrimaryKey
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("username") var username: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("created_at") var createdAt: Long? = null,
    @SerializedName("updated_at") var updatedAt: Long? = null,
    @SerializedName("createdby") var createdby: Int? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("is_admin") var is_admin: Int? = 0,
    var roleId: Int = 0,
    @SerializedName("is_terms_accepted") var is_terms_accepted: Int? = 0,
    @ColumnInfo(name="sync_time")
    var syncTime: Long? = System.currentTimeMillis(),
): Serializable {
    /**
     * Not a Room column, so every row read back from the database has isGlobal false until code
     * sets it.
     */
    @Ignore
    var isGlobal = false

    /** The team the player is added to, when the server names one; not a Room column. */
    @Ignore
    @SerializedName("team_id")
    var teamId: Int? = null

    /** The user's memberships as the server lists them (organization, role); not a Room column. */
    @Ignore
    @SerializedName("organization")
    var organization: List<Organization>? = null
}
