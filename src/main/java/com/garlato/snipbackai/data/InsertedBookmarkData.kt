/*
 * Wraps one optional bookmark, which Gson reads from the "bookmark" key, and passes it through a
 * Parcel by hand. writeToParcel writes a presence flag and then the item, and createFromParcel
 * must read them back in that same order.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InsertedBookmarkData(
    @field:SerializedName("bookmark")
    val bookmark: BookmarksItem? = null
): Parcelable{
    companion object CREATOR : Parcelable.Creator<InsertedBookmarkData> {
        override fun createFromParcel(parcel: Parcel): InsertedBookmarkData {
            return InsertedBookmarkData(
                if (parcel.readInt() == 0) null else BookmarksItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InsertedBookmarkData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null bookmark writes only the flag 0, so nothing follows it in the parcel.
        if(bookmark==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            bookmark.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
