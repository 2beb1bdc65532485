/*
 * Holds a custom tag list record and lets Android pass it between components through a Parcel.
 * writeToParcel writes the eight properties in declaration order, and Creator.createFromParcel
 * reads them back in exactly that order to rebuild the object. The CREATOR field is what the
 * Android framework looks up to find that reader.
 */
package com.garlato.snipbackai.data.PlayBook

import android.os.Parcel
import android.os.Parcelable

data class CustomTagList(
    var created_at: String? = "",
    var id: Int? = 0,
    var list_name: String? = "",
    var list_type: Int? = 0,
    var organization_id: Int? = 0,
    var tag_ids: String? = "",
    var updated_at: String? = "",
    var user_id: Int? = 0
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel, because moving one
        // write shifts every later read.
        parcel.writeString(created_at)
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(list_name)
        val list_type = this.list_type
        if (list_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list_type)
        }
        val organization_id = this.organization_id
        if (organization_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(organization_id)
        }
        parcel.writeString(tag_ids)
        parcel.writeString(updated_at)
        val user_id = this.user_id
        if (user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(user_id)
        }
    }

    class Creator : Parcelable.Creator<CustomTagList> {
        override fun createFromParcel(parcel: Parcel): CustomTagList {
            // Each nullable Int reads its flag first. For id = 5 the parcel holds 1 then 5, which
            // gives 5. A lone 0 gives null and does not consume a value.
            return CustomTagList(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CustomTagList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTagList> = Creator()
    }
}
