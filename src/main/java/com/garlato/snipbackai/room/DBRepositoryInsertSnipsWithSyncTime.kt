/*
 * Stamps every snip with one shared sync time and converts each parseable createdAt string to
 * truncateToTenDigits of its epoch milliseconds before inserting the list.
 */
package com.garlato.snipbackai.room

import app.download2.truncateToTenDigits
import android.util.Log
import com.garlato.snipbackai.data.SnipsItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun DBRepository.insertSnipsWithSyncTime(list: MutableList<SnipsItem>) {
    val currentTimeMillis = System.currentTimeMillis()
    // Parses in the device's default time zone.
    val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.getDefault()
    )
    for (snipsItem in list) {
        snipsItem.syncTime = currentTimeMillis
        try {
            // A null createdAt skips to the next item, keeping its sync time.
            val date: Date = snipsItem.createdAt?.let { simpleDateFormat.parse(it) } ?: continue
            snipsItem.createdAt = truncateToTenDigits(date.time).toString()
        } catch (e: ParseException) {
            // An unparseable createdAt is logged and left as-is; the item is still inserted.
            Log.e("DBRepository", "insertSnipsList: " + snipsItem.createdAt)
            e.printStackTrace()
        }
    }
    this.snipsDao.insert(list)
}
