package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One row of a tennis stat report (TennisJsonDataItem.rows): serve, winner and error counts of a player.
 */
data class TennisJsonRowsItem(
    @SerializedName("first_serve_ace")
    val firstServeAce: Double? = null,
    @SerializedName("first_serve_row")
    val firstServeRow: String? = null,
    @SerializedName("first_serve_win_row")
    val firstServeWinRow: Any? = null,
    @SerializedName("second_serve_row")
    val secondServeRow: String? = null,
    @SerializedName("second_serve_fault")
    val secondServeFault: Double? = null,
    @SerializedName("second_serve_win_row")
    val secondServeWinRow: Any? = null,
    @SerializedName("receive_points_row")
    val receivePointsRow: Any? = null,
    @SerializedName("unforced_error")
    val unforcedError: Double? = null,
    @SerializedName("forced_error")
    val forcedError: Double? = null,
    @SerializedName("winner")
    val winner: Double? = null,
    @SerializedName("return_error")
    val returnError: Double? = null,
    @SerializedName("approach")
    val approach: Double? = null,
    @SerializedName("total_home")
    val totalHome: Double? = null,
    @SerializedName("total_away")
    val totalAway: Double? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each value with writeValue, so nulls survive; createFromParcel reads them in this order.
        out.writeValue(firstServeAce)
        out.writeValue(firstServeRow)
        out.writeValue(firstServeWinRow)
        out.writeValue(secondServeRow)
        out.writeValue(secondServeFault)
        out.writeValue(secondServeWinRow)
        out.writeValue(receivePointsRow)
        out.writeValue(unforcedError)
        out.writeValue(forcedError)
        out.writeValue(winner)
        out.writeValue(returnError)
        out.writeValue(approach)
        out.writeValue(totalHome)
        out.writeValue(totalAway)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TennisJsonRowsItem> {
        private val loader = TennisJsonRowsItem::class.java.classLoader

        override fun createFromParcel(parcel: Parcel): TennisJsonRowsItem {
            return TennisJsonRowsItem(
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Any?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Any?,
                parcel.readValue(loader) as Any?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?
            )
        }

        override fun newArray(size: Int): Array<TennisJsonRowsItem?> = arrayOfNulls(size)
    }
}
