/*
 * Request body for saving a team's default settings, sent through Gson with snake_case keys and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle fields in the same order. The list is encoded as a presence flag, then a count and the
 * items.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSettingParam

data class SaveTeamDefaultsParam(
    @field:SerializedName("default_settings")
    val defaultSettings: List<TeamDefaultSettingParam>? = null,

    @field:SerializedName("enc_team_id")
    var encTeamId: String? = null,
) : Parcelable {

    // List is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count follows the flag only when the flag is nonzero, so an empty list reads
            // back as an empty list, not null.
            val size = parcel.readInt()
            ArrayList<TeamDefaultSettingParam>(size).apply {
                repeat(size) { add(TeamDefaultSettingParam.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()
    )


    /**
     * For example, two settings write 1, then 2, then both items, then encTeamId; null settings
     * write only 0, then encTeamId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val settings = defaultSettings
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(settings.size)
            for (setting in settings) {
                setting.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(encTeamId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveTeamDefaultsParam> {
        override fun createFromParcel(parcel: Parcel): SaveTeamDefaultsParam {
            return SaveTeamDefaultsParam(parcel)
        }

        override fun newArray(size: Int): Array<SaveTeamDefaultsParam?> {
            return arrayOfNulls(size)
        }
    }
}
