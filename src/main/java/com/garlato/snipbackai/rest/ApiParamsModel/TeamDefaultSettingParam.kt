/*
 * Holds a team's default settings as optional integer flags, a category and facility-camera
 * fields, and passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree exactly on field order and encoding. Each nullable number is
 * written as a presence flag followed by its value only when present, while category and the
 * camera id string are written directly. Adding or reordering a field means changing both methods
 * together.
 */
package com.garlato.snipbackai.rest.ApiParamsModel

import android.os.Parcel
import android.os.Parcelable

data class TeamDefaultSettingParam(
    var balltracking:Int? = null,
    var game_type:Int? = null,
    var isLiveBroadcasting:Int? = null,
    var post_to_website:Int? = null,
    var public:Int? = null,
    var statreport_visibility:Int? = null,
    var category:Int =1,
    var type:Int? = null,
    var facilitycam_unique_ids:String? =null,
    var facilitycam_duration:Long? = null,
    var facilitycam_room_id:Long? = null,
    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TeamDefaultSettingParam> {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
        override fun createFromParcel(parcel: Parcel): TeamDefaultSettingParam {
            // Values are read positionally in constructor order. For example, a null balltracking
            // reads a single 0 and moves on, while balltracking 5 reads 1 and then 5.
            return TeamDefaultSettingParam(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }
        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<TeamDefaultSettingParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    /**
     * Writes fields in the same order that createFromParcel reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        balltracking?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        game_type?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        isLiveBroadcasting?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        post_to_website?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        public?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        statreport_visibility?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        // Category is non-nullable, so it has no flag, and the reader takes a single int at this
        // position.
        out.writeInt(category)
        type?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        // Parcel.writeString records null itself, so readString restores a null without a separate
        // flag.
        out.writeString(facilitycam_unique_ids)
        // The flag is written as an int but the value as a long, so the reader must use readLong
        // here.
        facilitycam_duration?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        facilitycam_room_id?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
    }
}
