/*
 * Models a token response made of nested token data, a message and a numeric status. It flattens
 * them into a Parcel in the order data, message, status, and createFromParcel reads them back in
 * that same order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garlato.snipbackai.room.AppHelpers

data class WebTokenResponse(
    @SerializedName("data") val data: WebTokenData? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
):Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 1 flag before the nested data tells the reader to call WebTokenData.CREATOR, and 0
        // stands for null.
        data?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(message)
        status?.let {
            AppHelpers.writeIntegerField(out,1,it)
        }?:run{
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebTokenResponse> {
        override fun createFromParcel(parcel: Parcel): WebTokenResponse = WebTokenResponse(
            data = if (parcel.readInt() == 0) null else WebTokenData.CREATOR.createFromParcel(parcel),
            message = parcel.readString(),
            status = if (parcel.readInt() != 0) parcel.readInt() else null
        )
        override fun newArray(size: Int): Array<WebTokenResponse?> = arrayOfNulls(size)
    }
}
