/*
 * Holds a device's link to a game as four nullable strings that can travel in an Android Parcel,
 * and its all-null defaults give it a no-argument constructor.
 */
package com.garlato.snipbackai.firebase

import android.os.Parcel
import android.os.Parcelable

data class GameToDeviceModel(val deviceId: String? = null, var status: String? = null,
                             val timestamp: String? = null,
                             val device_name :String? = null
): Parcelable {

    /**
     * Writes the four strings in constructor order, and createFromParcel reads them back by
     * position, so reordering either side would swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(status)
        parcel.writeString(timestamp)
        parcel.writeString(device_name)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Android finds the creator through the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<GameToDeviceModel> {
        override fun createFromParcel(parcel: Parcel): GameToDeviceModel {
            return GameToDeviceModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<GameToDeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
