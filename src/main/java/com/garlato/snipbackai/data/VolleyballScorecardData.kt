/*
 * Wraps an optional scorecard with optional paging information as a Parcelable response model.
 * Each nested object is written behind its own presence flag.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VolleyballScorecardData(
    @SerializedName("paging") val paging: Paging? = null,
    @SerializedName("scorecard") val scorecard: VolleyballScorecard? = null
):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 1 or 0 flag tells the reader whether to call the nested creator. Paging must stay
        // ahead of scorecard, matching the read order in createFromParcel.
        paging?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        scorecard?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run { out.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VolleyballScorecardData> {
        override fun createFromParcel(parcel: Parcel): VolleyballScorecardData = VolleyballScorecardData(
            paging = if (parcel.readInt() == 0) null else Paging.CREATOR.createFromParcel(parcel),
            scorecard = if (parcel.readInt() != 0) VolleyballScorecard.CREATOR.createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<VolleyballScorecardData?> = arrayOfNulls(size)
    }
}
