package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One row of a volleyball stat report: attack, set, dig, serve, block and reception counts, and points per set.
 */
data class VolleyballJsonRowsItem(
    @SerializedName("kills")
    val kills: Double? = null,
    @SerializedName("hitting_error")
    val hittingError: Double? = null,
    @SerializedName("attack_attempt")
    val attackAttempt: Double? = null,
    @SerializedName("total_attack")
    val totalAttack: Double? = null,
    @SerializedName("killpc")
    val killpc: Double? = null,
    @SerializedName("assist")
    val assist: Double? = null,
    @SerializedName("assist_attempt")
    val assistAttempt: Double? = null,
    @SerializedName("ball_hand_error")
    val ballHandError: Double? = null,
    @SerializedName("astpc")
    val astpc: Double? = null,
    @SerializedName("dig")
    val dig: Double? = null,
    @SerializedName("service_ace")
    val serviceAce: Double? = null,
    @SerializedName("service_error")
    val serviceError: Double? = null,
    @SerializedName("service_attempt")
    val serviceAttempt: Double? = null,
    @SerializedName("block_solo")
    val blockSolo: Double? = null,
    @SerializedName("block_assist")
    val blockAssist: Double? = null,
    @SerializedName("block_error")
    val blockError: Double? = null,
    @SerializedName("reception_error")
    val receptionError: Double? = null,
    @SerializedName("passer_rating")
    val passerRating: Double? = null,
    @SerializedName("ralley")
    val ralley: Double? = null,
    @SerializedName("home_team_point")
    val homeTeamPoint: Double? = null,
    @SerializedName("away_team_point")
    val awayTeamPoint: Double? = null,
    @SerializedName("s1")
    val s1: Double? = null,
    @SerializedName("s2")
    val s2: Double? = null,
    @SerializedName("s3")
    val s3: Double? = null,
    @SerializedName("s4")
    val s4: Double? = null,
    @SerializedName("s5")
    val s5: Double? = null,
    @SerializedName("s6")
    val s6: Double? = null,
    @SerializedName("s")
    val s: Double? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each value with writeValue, so nulls survive; createFromParcel reads them in this order.
        out.writeValue(kills)
        out.writeValue(hittingError)
        out.writeValue(attackAttempt)
        out.writeValue(totalAttack)
        out.writeValue(killpc)
        out.writeValue(assist)
        out.writeValue(assistAttempt)
        out.writeValue(ballHandError)
        out.writeValue(astpc)
        out.writeValue(dig)
        out.writeValue(serviceAce)
        out.writeValue(serviceError)
        out.writeValue(serviceAttempt)
        out.writeValue(blockSolo)
        out.writeValue(blockAssist)
        out.writeValue(blockError)
        out.writeValue(receptionError)
        out.writeValue(passerRating)
        out.writeValue(ralley)
        out.writeValue(homeTeamPoint)
        out.writeValue(awayTeamPoint)
        out.writeValue(s1)
        out.writeValue(s2)
        out.writeValue(s3)
        out.writeValue(s4)
        out.writeValue(s5)
        out.writeValue(s6)
        out.writeValue(s)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VolleyballJsonRowsItem> {
        private val loader = VolleyballJsonRowsItem::class.java.classLoader

        override fun createFromParcel(parcel: Parcel): VolleyballJsonRowsItem {
            return VolleyballJsonRowsItem(
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?
            )
        }

        override fun newArray(size: Int): Array<VolleyballJsonRowsItem?> = arrayOfNulls(size)
    }
}
