/*
 * Bundles paging details and a tennis scorecard so that Gson can read them from JSON and Android
 * can send them as a Parcelable. Each nested object is written behind a 1 or 0 presence flag, and
 * the private constructor rebuilds it through the nested type's CREATOR.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TennisData(
    @SerializedName("paging")
    val paging: Paging? = null,
    @SerializedName("scorecard")
    val scorecard: TennisScorecard? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (paging != null) {
            out.writeInt(1)
            paging.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // The scorecard flag comes after all the bytes Paging wrote, so Paging's writer and
        // CREATOR must consume the same amount.
        if (scorecard != null) {
            out.writeInt(1)
            scorecard.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TennisData> = object : Parcelable.Creator<TennisData> {
            override fun createFromParcel(`in`: Parcel): TennisData {
                return TennisData(`in`)
            }

            override fun newArray(size: Int): Array<TennisData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Order matters here: paging is read before scorecard, matching writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        paging = if (parcel.readInt() == 0) null else Paging.CREATOR.createFromParcel(parcel),
        scorecard = if (parcel.readInt() == 0) null else TennisScorecard.CREATOR.createFromParcel(parcel),
    )
}
