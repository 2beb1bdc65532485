/*
 * Wraps an optional TagCollectionListItem, which Gson reads from the customTagList key, so it can
 * be passed through a Parcel. The item is written with its own writeToParcel after a 0/1 presence
 * flag. The Creator reads that flag and then hands the same parcel to
 * TagCollectionListItem.CREATOR.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomTagCollectionCreateData(

    @SerializedName("customTagList")
    var customTag: TagCollectionListItem? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The local copy allows the smart cast. A null item writes only the 0 flag, so nothing
        // else is read for it later.
        val customTag = customTag
        if (customTag == null) out.writeInt(0)
        else { out.writeInt(1); customTag.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomTagCollectionCreateData> {
        override fun createFromParcel(parcel: Parcel): CustomTagCollectionCreateData {
            return CustomTagCollectionCreateData(
                if (parcel.readInt() == 0) null
                else TagCollectionListItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CustomTagCollectionCreateData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTagCollectionCreateData> = Creator()
    }

}
