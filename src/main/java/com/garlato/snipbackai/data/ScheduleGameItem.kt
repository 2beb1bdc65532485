/*
 * Describes one game as a model carrying Room annotations. Its two team lists are stored through
 * Converter, and four team fields map to snake_case column names. The remaining fields hold status
 * flags, URLs, counters and scores. Every parameter has a default, so an instance can be built
 * with no arguments and then filled in through its many var properties.
 */
package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.TypeConverters
import app.stats.SportType
import com.garlato.snipbackai.room.dataconverter.Converter

/**
 * This is a plain class, not a data class, so instances compare by identity and have no copy.
 * status starts at -1 and category at SportType.GENERIC.code, while every other integer field
 * starts at 0 or 1.
 */
class ScheduleGameItem(
    @TypeConverters(Converter::class)
    val teams: List<TeamsItem>? = null,
    @TypeConverters(Converter::class)
    val teamMapping: List<TeamMappingItem>? = null,
    @ColumnInfo(name = "home_team_id")
    val homeTeamId: Int = 0,
    @ColumnInfo(name = "home_team_name")
    val homeTeamName: String? = "",
    @ColumnInfo(name = "opponent_id")
    val opponentId: Int = 0,
    @ColumnInfo(name = "opponent_name")
    val opponentName: String? = "",
    var gameDate: Float = 0F,
    var streamStatus: Int = 0,
    val gameType: Int = 1,
    val url: String? = "",
    var shortUrl: String? = "",
    var aiStatus: Int = 0,
    var duration: Int = 0,
    var aiEnable: Int = 0,
    var game_public: Int = 1,
    var createdBy: Int = 0,
    var userId: Int = 0,
    var organizationId: Int = 0,
    var name: String = "",
    var id: Int = 0,
    var uniqueId: Int = 0,
    var status: Int = -1,
    var uploadStatus: Int = 0,
    var updatedAt: Long = 0,
    var balltracking: Int = 0,
    var postToWebsite: Int = 1,
    var is_shared: Int = 0,
    var customtaglist_id: Int = 0,
    var statisticsUrl: String? = "",
    var is_deleted: Int = 0,
    var isLiveBroadcasting: Int = 0,
    var stat_enable: Int = 0,
    var statStatus: Int = 0,
    var category: Int = SportType.GENERIC.code,
    var statReportVisibility: Int = 1,
    var share_stat: Int = 1,
    var stream_status_low: Int = 0,
    var upload_status_low: Int = 0,
    var no_likes: Int = 0,
    var amount: Double = 0.0,
    var timeToFree: Long = 0L,
    var isLiked: Boolean = false,
    var schedule_type: Int = 0,
    val away_team_point: String? = "",
    val game_result: String? = "",
    val home_team_point: String? = "",
)
