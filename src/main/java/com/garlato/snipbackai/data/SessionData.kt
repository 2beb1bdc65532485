/*
 * Wraps the list of sessions in a session details payload and writes it into an Android Parcel by
 * hand. The write and read sides must stay in step: a presence flag, then the size, then each
 * SessionsItem through its own writeToParcel and CREATOR.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionData(
    @SerializedName("sessions")
    val sessions: List<SessionsItem>? = null
) : Parcelable {

    // A presence flag, then the list size followed by its items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val sessions = this.sessions
        if (sessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessions.size)
            for (item in sessions) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionData> {
        override fun createFromParcel(parcel: Parcel): SessionData {
            val list: ArrayList<SessionsItem>?
            if (parcel.readInt() == 0) {
                // A zero flag means the list was null when written, so no size or items follow it.
                list = null
            } else {
                // Example: two sessions are written as 1, 2, item, item; an empty list is written
                // as 1, 0 and is read back as empty, not null.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(SessionsItem.CREATOR.createFromParcel(parcel))
                }
            }
            return SessionData(list)
        }

        /**
         * Parcelable.Creator requires this; it returns a null-filled array of the requested
         * length.
         */
        override fun newArray(size: Int): Array<SessionData?> {
            return arrayOfNulls(size)
        }
    }
}
