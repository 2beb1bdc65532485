/*
 * Holds one custom tag record and moves it between Android components as a Parcel. writeToParcel
 * writes the fields in declaration order, and Creator.createFromParcel reads them back in that
 * same order. The two sequences must stay aligned field for field, so adding, removing or
 * reordering a property means changing both. CREATOR exposes the Creator under the static name the
 * framework looks up.
 */
package com.garlato.snipbackai.data.PlayBook

import android.os.Parcel
import android.os.Parcelable

data class PlaybookCustomTag(
    var category_id: Int? = 0,
    var color_code: String? = "",
    var created_at: String? = "",
    var created_by: Int? = 0,
    var id: Int? = 0,
    var name: String? = "",
    var organization_id: Int? = 0,
    var slug: String? = "",
    var team_id: Int? = 0,
    var type: Int? = 0,
    var updated_at: String? = ""
) : Parcelable {

    // Nullable ints are written as a presence flag (0 or 1), followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The property is copied into a local so the smart cast to Int holds, because a mutable
        // property could change between the null check and the write.
        val category_id = this.category_id
        if (category_id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(category_id);

        }

        // Strings get no flag, since writeString records null itself and readString returns it.
        parcel.writeString(color_code);
        parcel.writeString(created_at);
        val created_by = this.created_by
        if (created_by == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(created_by);

        }
        val id = this.id
        if (id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(id);

        }
        parcel.writeString(name);
        val organization_id = this.organization_id
        if (organization_id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(organization_id);

        }
        parcel.writeString(slug);
        val team_id = this.team_id
        if (team_id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(team_id);

        }
        val type = this.type
        if (type == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(type);

        }
        parcel.writeString(updated_at);

    }


    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PlaybookCustomTag> {
        override fun createFromParcel(parcel: Parcel): PlaybookCustomTag {
            // Arguments are positional and read in order, so each read must match both the
            // constructor order and the write order. For example, a null category_id writes only
            // 0, and the first readInt returning 0 yields null without consuming a value.
            return PlaybookCustomTag(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * The framework calls this when unparcelling arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PlaybookCustomTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybookCustomTag> = Creator()
    }

}
