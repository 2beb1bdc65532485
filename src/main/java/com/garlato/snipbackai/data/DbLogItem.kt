/*
 * Defines a Room row in the logs table, recording where a log came from, its category, optional
 * request and response details, and comments.
 */
package com.garlato.snipbackai.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.stats.LogCategory

/**
 * An id of 0 lets Room generate the key on insert; timeStamp defaults to epoch seconds, taken when
 * the item is built.
 */
@Entity(tableName = "logs")
data class DbLogItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "time_stamp") val timeStamp: Long = System.currentTimeMillis() / 1000,
    @ColumnInfo(name = "called_from") val calledFrom: String,
    @ColumnInfo(name = "log_type") val logType: LogCategory,
    @ColumnInfo(name = "endpoint") val endpoint: String? = null,
    @ColumnInfo(name = "request_params") val requestParams: String? = null,
    @ColumnInfo(name = "response_message") val responseMessage: String? = null,
    @ColumnInfo(name = "response_code") val responseCode: String? = null,
    @ColumnInfo(name = "comments") val comments: String
)
