package com.garlato.snipbackai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One recording session of a game (table Sessions); columns as SessionsDao_Impl binds them.
 * Parcelable because screens receive session lists in their arguments.
 */
@Entity(tableName = "Sessions")
data class SessionItem(
    @PrimaryKey var id: Int? = null,
    var uniqueId: Int? = null,
    var gameId: Int? = null,
    var userId: Int? = null,
    var organizationId: Int? = null,
    var jobId: String? = null,
    var jobStatus: String? = null,
    var jobStatusCode: String? = null,
    var count: Int? = null,
    var endTime: Double? = null,
    var createdAt: String? = null,
    var createdAtTimestamp: Double? = null,
    var createdDate: Double? = null,
    var updatedAt: String? = null,
    var duration: Double? = null,
    var totalDuration: Double? = null,
    var isWidescreen: Int? = null,
    var status: Int? = null,
    var lowQualityStatus: Int? = null,
    var aiStatus: Int? = null,
    var url: String? = null,
    var ballTrackUrl: String? = null,
    var hlsUrl: String? = null,
    var aiHlsUrl: String? = null,
    var livestream_uid: String? = null,
    var rtmp_stream_url: String? = null,
    var rtmp_stream_key: String? = null,
    @ColumnInfo(name = "sync_time") var syncTime: Long? = System.currentTimeMillis(),
    var deviceName: String? = null,
    var device_type: String? = null,
    var orientation: String = "",
    @ColumnInfo(name = "is_lan_mode") var isLanMode: Boolean = false,
    var isAiView: Boolean = false,
    var isLocallyAvailable: Boolean = false,
    var isAiLocallyAvailable: Boolean = false
) : Parcelable {
    private fun values(): List<Any?> = listOf(id, uniqueId, gameId, userId, organizationId, jobId,
        jobStatus, jobStatusCode, count, endTime, createdAt, createdAtTimestamp, createdDate,
        updatedAt, duration, totalDuration, isWidescreen, status, lowQualityStatus, aiStatus, url,
        ballTrackUrl, hlsUrl, aiHlsUrl, livestream_uid, rtmp_stream_url, rtmp_stream_key, syncTime,
        deviceName, device_type, orientation, isLanMode, isAiView, isLocallyAvailable,
        isAiLocallyAvailable)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        values().forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SessionItem> {
        override fun createFromParcel(parcel: Parcel): SessionItem {
            val cl = SessionItem::class.java.classLoader
            val v = List(35) { parcel.readValue(cl) }
            return SessionItem(
                v[0] as Int?, v[1] as Int?, v[2] as Int?, v[3] as Int?, v[4] as Int?, v[5] as String?,
                v[6] as String?, v[7] as String?, v[8] as Int?, v[9] as Double?, v[10] as String?,
                v[11] as Double?, v[12] as Double?, v[13] as String?, v[14] as Double?, v[15] as Double?,
                v[16] as Int?, v[17] as Int?, v[18] as Int?, v[19] as Int?, v[20] as String?,
                v[21] as String?, v[22] as String?, v[23] as String?, v[24] as String?, v[25] as String?,
                v[26] as String?, v[27] as Long?, v[28] as String?, v[29] as String?, v[30] as String,
                v[31] as Boolean, v[32] as Boolean, v[33] as Boolean, v[34] as Boolean
            )
        }

        override fun newArray(size: Int): Array<SessionItem?> = arrayOfNulls(size)
    }
}
