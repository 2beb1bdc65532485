/*
 * Carries a Nearby endpoint's id and name through a Parcel, written and read in that order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

data class NearbyEndpoints(
    val endpointId: String,
    val endpointName: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endpointId)
        parcel.writeString(endpointName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearbyEndpoints> {
        override fun createFromParcel(parcel: Parcel): NearbyEndpoints {
            // Both properties are non-null, so the assertions throw if either string comes back
            // null, for example from a parcel written in a different layout.
            return NearbyEndpoints(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NearbyEndpoints?> {
            return arrayOfNulls(size)
        }
    }
}
