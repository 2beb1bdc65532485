/*
 * Wraps the mapping data with the API's message and status and parcels them, writing the nested
 * data's fields inline rather than as a separate Parcelable.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasketballMappingResponse(

  @SerializedName("data") val data : BasketballMappingData? = null,
  @SerializedName("message") val message : String? = null,
  @SerializedName("status") val status : Int? = null
) : Parcelable {
  // Nullable values are preceded by a 0/1 presence flag
  private constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else BasketballMappingData.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    if (parcel.readInt() != 0) parcel.readInt() else null) {
  }

  /**
   * Field order must mirror the Parcel constructor: the data flag and its fields, then the
   * message, then the status flag and value. For example, status 200 writes 1 then 200, and a null
   * status writes only 0.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.run {
      if (data == null) {
        writeInt(0)
      } else {
        writeInt(1)
        data.writeToParcel(this, flags)
      }
      writeString(message)
      writeInt(if(status == null) 0 else 1)
      if (status != null) {
        writeInt(status)
      }
    }
  }

  override fun describeContents(): Int {
    return 0;
  }

  companion object CREATOR : Parcelable.Creator<BasketballMappingResponse> {
    override fun createFromParcel(parcel: Parcel): BasketballMappingResponse {
      return BasketballMappingResponse(parcel)
    }

    override fun newArray(size: Int): Array<BasketballMappingResponse?> {
      return arrayOfNulls(size)
    }
  }
}
