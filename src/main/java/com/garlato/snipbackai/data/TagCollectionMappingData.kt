/*
 * Wraps an optional TagListOrgMapping found under the JSON key custTagListOrgMapping. When
 * parcelled, it writes a presence flag and then the mapping's fields inline in the same parcel.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TagCollectionMappingData(
    @SerializedName("custTagListOrgMapping") val tagListOrgMapping: TagListOrgMapping? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (tagListOrgMapping == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested fields are written without a class name, so reading must call
            // TagListOrgMapping's creator directly.
            tagListOrgMapping.writeToParcel(out,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TagCollectionMappingData> {
        override fun createFromParcel(parcel: Parcel): TagCollectionMappingData {
            return TagCollectionMappingData(
                parcel.readInt().let{
                    // A 0 flag means nothing follows, and the nested reader is skipped.
                    if(it == 0) {return@let null} else {return@let TagListOrgMapping.createFromParcel(parcel)}
                }
            )
        }

        override fun newArray(size: Int): Array<TagCollectionMappingData?> {
            return arrayOfNulls(size)
        }
    }

}
