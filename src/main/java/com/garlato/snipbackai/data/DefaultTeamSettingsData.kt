/*
 * Wraps the list of default settings and parcels it as a count followed by each setting's own
 * fields. The reader takes the count, sizes its list to it, then calls DefaultSetting.CREATOR that
 * many times. An empty list writes only 0 and reads back empty.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

data class DefaultTeamSettingsData(
    val default_settings: List<DefaultSetting>
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Count first, then each setting
        parcel.writeInt(default_settings.size)
        for (setting in default_settings) {
            setting.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultTeamSettingsData> {
        override fun createFromParcel(parcel: Parcel): DefaultTeamSettingsData {
            // The count has to be read first, because each setting's fields follow it directly.
            val size = parcel.readInt()
            val list = ArrayList<DefaultSetting>(size)
            for (i in 0 until size) {
                list.add(DefaultSetting.CREATOR.createFromParcel(parcel))
            }
            return DefaultTeamSettingsData(list)
        }

        override fun newArray(size: Int): Array<DefaultTeamSettingsData?> {
            return arrayOfNulls(size)
        }
    }
}
