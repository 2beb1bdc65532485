/*
 * Holds a page of CustomTag items together with its Paging data from JSON. When parcelled, it
 * writes the list as a flag, a count and each element, then writes Paging after its own flag.
 * CustomTag and Paging must each read back exactly the bytes they write, or every field after them
 * shifts.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TagWithOrgCustomCollectionMappingData(
    @SerializedName("customTag") val customTagList: List<CustomTag>? = null,
    @SerializedName("paging") val paging: Paging? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (customTagList == null){
            out.writeInt(0)
        } else {
            // presence flag, then the element count, then each element
            out.writeInt(1)
            out.writeInt(customTagList.size)
            for (customTag in customTagList) {
                // Each tag is written inline, so CustomTag.CREATOR must be used when reading.
                customTag.writeToParcel(out, flags)
            }
        }
        if (paging == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paging.writeToParcel(out,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TagWithOrgCustomCollectionMappingData> {
        override fun createFromParcel(parcel: Parcel): TagWithOrgCustomCollectionMappingData {
            return TagWithOrgCustomCollectionMappingData(
                parcel.readInt().let{if(it==0){ return@let null} else{
                    // The count comes straight from the write side. Three tags give 1, 3 and three
                    // tag records, while an empty list gives 1, 0 and comes back as an empty list,
                    // not null.
                    val size = parcel.readInt()
                    val list = ArrayList<CustomTag>(size)
                    for (i in 0 until size) {
                        // Each call moves the parcel position past one CustomTag record.
                        list.add(CustomTag.CREATOR.createFromParcel(parcel))
                    }
                    return@let list
                }
                },
                parcel.readInt().let{
                    // Paging is read only after the whole list, matching the write order.
                    if(it == 0){return@let null} else{return@let Paging.CREATOR.createFromParcel(parcel)}
                }
            )
        }

        override fun newArray(size: Int): Array<TagWithOrgCustomCollectionMappingData?> {
            return arrayOfNulls(size)
        }
    }
}
