/*
 * Holds one session record read from JSON through Gson's SerializedName keys, where the "HQ" and
 * "LQ" keys fill hq_count and lq_count. All nine fields are nullable Ints that default to null, so
 * a key absent from the JSON leaves its field null. The Parcelable support lets the record travel
 * between Android components: writeToParcel flattens it, and CREATOR rebuilds it through the
 * Parcel constructor, which must read the fields in the same order they were written.
 */
package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionsItem(@SerializedName("unique_id")
                        val uniqueId: Int? = null,

                        @SerializedName("no_of_snips")
                        val noOfSnips: Int? = null,

                        @SerializedName("count")
                        val count: Int? = null,

                        @SerializedName("id")
                        val id: Int? = null,

                        @SerializedName("is_widescreen")
                        val isWidescreen: Int? = null,

                        @SerializedName("HQ")
                        val hq_count: Int? = null,

                        @SerializedName("LQ")
                        val lq_count: Int? = null,

                        @SerializedName("low_quality_status")
                        val low_quality_status: Int? = null,

                        @SerializedName("status")
                        val status: Int? = null,
) : Parcelable {
    // Each value is preceded by a presence flag: 0 means null, otherwise the value follows.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt())

    /**
     * Writes all nine fields in declaration order, each as a flag int (0 for null, 1 for present)
     * followed by the value only when present. For example, uniqueId = 7 with noOfSnips = null
     * starts the parcel as 1, 7, 0. The Parcel constructor reads in this exact order, so any added
     * or reordered field must change both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (uniqueId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The null check above smart-casts uniqueId to Int, so writeInt takes it directly; the
            // same holds for each field below.
            out.writeInt(uniqueId)
        }
        if (noOfSnips == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(noOfSnips)
        }
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (isWidescreen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isWidescreen)
        }
        if (hq_count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hq_count)
        }
        if (lq_count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lq_count)
        }
        if (low_quality_status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(low_quality_status)
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
    }

    /**
     * Returns 0 because the record holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * object CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<SessionsItem> {
        override fun createFromParcel(parcel: Parcel): SessionsItem {
            return SessionsItem(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill in.
         */
        override fun newArray(size: Int): Array<SessionsItem?> {
            return arrayOfNulls(size)
        }
    }
}
