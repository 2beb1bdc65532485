/*
 * Carries an optional list of bookmarks, which Gson reads from the "bookmarks" key, across a
 * Parcel by hand. writeToParcel writes a presence flag, then the count, then each item, and
 * createFromParcel reads them back in that same order to rebuild the list.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InsertedOfflineBookmarkData(
    @field:SerializedName("bookmarks")
    val bookmarks: List<BookmarksItem>? = null
): Parcelable{
    companion object CREATOR : Parcelable.Creator<InsertedOfflineBookmarkData> {
        override fun createFromParcel(parcel: Parcel): InsertedOfflineBookmarkData {
            val list: ArrayList<BookmarksItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // Items are stored as a count followed by each parcelled item
                val size = parcel.readInt()
                list = ArrayList(size)
                // Each createFromParcel call reads exactly one item, so the stored count must
                // match the number of items written.
                repeat(size) {
                    list.add(BookmarksItem.CREATOR.createFromParcel(parcel))
                }
            }
            return InsertedOfflineBookmarkData(list)
        }

        override fun newArray(size: Int): Array<InsertedOfflineBookmarkData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the flag 0, while an empty list writes 1 and then a count of 0,
        // so the two stay distinct.
        if(bookmarks==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(bookmarks.size)
            for (item in bookmarks) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
