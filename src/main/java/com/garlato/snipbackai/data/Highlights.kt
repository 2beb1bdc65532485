package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A merged highlight reel (table Highlights); columns as HighlightsDao_Impl binds them. */
@Entity(tableName = "Highlights")
data class Highlights(
    @PrimaryKey var id: Int? = null,
    var count: Int? = null,
    var highlightReelName: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var shareCodeId: String? = null,
    var type: Int? = null,
    var gameId: Int? = null,
    var userId: Int? = null,
    var visibilityType: Int = 0,
    var organization_id: Int = 0,
    var teamList: String = "",
    var saveType: String? = null,
    var bookmarkIds: String? = null,
    var jobId: String? = null,
    var jobStatus: String? = null,
    var jobStatusCode: String? = null,
    var jobMessage: String? = null,
    var code: String? = null,
    var fileName: String? = null,
    var gameName: String = "",
    var audioMixUrl: String? = null,
    var needEmail: Int? = null,
    var mergeStatus: Int? = null,
    var snipBlockType: Int? = null,
    var shorturl_without_audio: String? = null,
    var shorturl_with_audio: String? = null
) : Parcelable {
    /** "yes" when the reel's game is shared (VIDEOCUTService); not a Room column and not parcelled. */
    @Ignore
    var isGameShared: String = "no"

    private fun values(): List<Any?> = listOf(id, count, highlightReelName, createdAt, updatedAt,
        shareCodeId, type, gameId, userId, visibilityType, organization_id, teamList, saveType,
        bookmarkIds, jobId, jobStatus, jobStatusCode, jobMessage, code, fileName, gameName,
        audioMixUrl, needEmail, mergeStatus, snipBlockType, shorturl_without_audio, shorturl_with_audio)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        values().forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Highlights> {
        override fun createFromParcel(parcel: Parcel): Highlights {
            val cl = Highlights::class.java.classLoader
            val v = List(27) { parcel.readValue(cl) }
            return Highlights(
                v[0] as Int?, v[1] as Int?, v[2] as String?, v[3] as String?, v[4] as String?,
                v[5] as String?, v[6] as Int?, v[7] as Int?, v[8] as Int?, v[9] as Int, v[10] as Int,
                v[11] as String, v[12] as String?, v[13] as String?, v[14] as String?, v[15] as String?,
                v[16] as String?, v[17] as String?, v[18] as String?, v[19] as String?, v[20] as String,
                v[21] as String?, v[22] as Int?, v[23] as Int?, v[24] as Int?, v[25] as String?,
                v[26] as String?
            )
        }

        override fun newArray(size: Int): Array<Highlights?> = arrayOfNulls(size)
    }
}
