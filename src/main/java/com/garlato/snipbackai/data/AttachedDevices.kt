/*
 * Gson-mapped device entry (session_status, unique_id) that is Parcelable so it can be passed
 * between Android components, and that can be turned into a GameToDeviceModel. The parcel
 * constructor and writeToParcel must keep the same order, status then uniqueId, each preceded by
 * its presence flag.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.firebase.GameToDeviceModel

data class AttachedDevices(

    @SerializedName("session_status")
    val status: Int? = null,

    @SerializedName("unique_id")
    val uniqueId: Int? = null

): Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Example: status null and uniqueId 7 write 0, 1, 7, which the parcel constructor reads back
     * in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (uniqueId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uniqueId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachedDevices> {
        override fun createFromParcel(parcel: Parcel): AttachedDevices {
            return AttachedDevices(parcel)
        }

        override fun newArray(size: Int): Array<AttachedDevices?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null field becomes the text "null", because Kotlin's toString on a null reference returns
     * that string.
     */
    public fun toGameToDevice(): GameToDeviceModel{
        return GameToDeviceModel(uniqueId.toString(), status.toString())
    }
}
