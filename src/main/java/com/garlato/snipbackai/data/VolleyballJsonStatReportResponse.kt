/*
 * Holds a list of stat items parsed by Gson and turns it into an Android Parcel and back.
 * createFromParcel must read values in exactly the order writeToParcel writes them. Each item is
 * written and read by its own writeToParcel and CREATOR.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VolleyballJsonStatReportResponse(

    @SerializedName("data")
    val data: List<VolleyballJsonDataItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list; otherwise 1, the size and then each item follow
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                // Items follow one another with no marker between them, so the reader depends on
                // the stored count to know where the list ends.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VolleyballJsonStatReportResponse> {
        override fun createFromParcel(parcel: Parcel): VolleyballJsonStatReportResponse {
            val list: ArrayList<VolleyballJsonDataItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // An empty list travels as flag 1 and size 0, so it comes back as an empty list,
                // not null.
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(VolleyballJsonDataItem.CREATOR.createFromParcel(parcel))
                }
            }
            return VolleyballJsonStatReportResponse(list)
        }

        override fun newArray(size: Int): Array<VolleyballJsonStatReportResponse?> {
            return arrayOfNulls(size)
        }
    }
}
