package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One recording session of a game (table Sessions); columns as SessionsDao_Impl binds them. */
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
)
