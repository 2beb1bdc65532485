package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One block of the volleyball stat report (reports/volleyball/json/{game_id}): its report type ("team" or a player) and rows.
 */
data class VolleyballJsonDataItem(
    @SerializedName("reporttype")
    val reportType: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("rows")
    val rows: List<VolleyballJsonRowsItem>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each value with writeValue, so nulls survive; createFromParcel reads them in this order.
        out.writeValue(reportType)
        out.writeValue(title)
        out.writeValue(rows)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VolleyballJsonDataItem> {
        private val loader = VolleyballJsonDataItem::class.java.classLoader

        override fun createFromParcel(parcel: Parcel): VolleyballJsonDataItem {
            return VolleyballJsonDataItem(
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                (parcel.readValue(loader) as List<*>?)?.filterIsInstance<VolleyballJsonRowsItem>()
            )
        }

        override fun newArray(size: Int): Array<VolleyballJsonDataItem?> = arrayOfNulls(size)
    }
}
