/*
 * Describes one snip record that is both a Room row in the Snips table and an object that Gson
 * maps to and from JSON. Properties with a serialized name use that JSON key. The others
 * (recorderSegmentDuration, lqStatus, isLanMode, resendToMaster, masterUniqueId and syncTime) use
 * their Kotlin property names in JSON, since ColumnInfo names apply only to Room columns. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 */
package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import app.stats.LanMode

/**
 * The primary key is the id string, which defaults to "0" when not given. syncTime takes the
 * wall-clock milliseconds at the moment the object is constructed. A copy() call passes the
 * current value along, so a copy keeps the original stamp unless syncTime is given explicitly.
 */
@Entity(tableName = "Snips")
data class SnipsItem(
    @SerializedName("id")
    @PrimaryKey
    var id: String = "0",

    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("organization_id")
    var organizationId: Int? = null,

    @SerializedName("unique_id")
    var uniqueId: Int? = null,

    @SerializedName("game_id")
    var gameId: Int? = null,

    @SerializedName("session_id")
    var sessionId: Int? = null,

    @SerializedName("segment_duration")
    var segmentDuration: Float? = null,

    @SerializedName("duration")
    var duration: Float? = null,

    @SerializedName("actual_duration")
    var actualDuration: Float? = null,

    var recorderSegmentDuration: Int? = null,

    @SerializedName("lense")
    var lense: Int? = null,

    @SerializedName("filename")
    var filename: String? = null,

    @SerializedName("lqFileName")
    var lqFileName: String? = null,

    @SerializedName("actual_url")
    var actualUrl: String? = null,

    @SerializedName("low_quality_url")
    var lowQualityUrl: String? = null,

    @SerializedName("stream_url")
    var streamUrl: String? = null,

    @SerializedName("status")
    var status: Int? = null,

    @ColumnInfo(name = "lq_status")
    var lqStatus: Int? = null,

    @SerializedName("order")
    var order: Int? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("lq_updatedat")
    var lqUpdatedAt: String? = null,

    @SerializedName("lowQualityUploaded")
    var lowQualityUploaded: Int? = null,

    @SerializedName("highQualityUploaded")
    var highQualityUploaded: Int? = null,

    @ColumnInfo(name = "is_lan_mode")
    var isLanMode: LanMode = LanMode.LAN_MODE_OFF,

    @ColumnInfo(name = "resend_to_master")
    var resendToMaster: Boolean = false,

    @ColumnInfo(name = "master_unique_id")
    var masterUniqueId: Int? = null,

    @ColumnInfo(name = "sync_time")
    var syncTime: Long? = System.currentTimeMillis(),
) {
    // Leaves out lqStatus, isLanMode, resendToMaster and masterUniqueId.
    override fun toString(): String {
        // This replaces the generated data-class toString. It prints lense under the label lens
        // and quotes only id, so id abc appears as id='abc'. Log text built here therefore does
        // not match the property names one to one.
        return "SnipsItem(" +
                "id='$id', " +
                "userId=$userId, " +
                "organizationId=$organizationId, " +
                "uniqueId=$uniqueId, " +
                "gameId=$gameId, " +
                "sessionId=$sessionId, " +
                "segmentDuration=$segmentDuration, " +
                "duration=$duration, " +
                "actualDuration=$actualDuration, " +
                "recorderSegmentDuration=$recorderSegmentDuration, " +
                "lens=$lense, " +
                "filename=$filename, " +
                "lqFileName=$lqFileName, " +
                "actualUrl=$actualUrl, " +
                "lowQualityUrl=$lowQualityUrl, " +
                "streamUrl=$streamUrl, " +
                "status=$status, " +
                "order=$order, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "lqUpdatedAt=$lqUpdatedAt, " +
                "lowQualityUploaded=$lowQualityUploaded, " +
                "highQualityUploaded=$highQualityUploaded, " +
                "syncTime=$syncTime" +
                ")"
    }
}
