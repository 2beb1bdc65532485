/*
 * Stamps each snip with a shared sync time and converts a createdAt in yyyy-MM-dd HH:mm:ss form to
 * truncateToTenDigits of its epoch milliseconds before updating the list.
 */
package com.garlato.snipbackai.room

import app.download2.truncateToTenDigits
import android.util.Log
import com.garlato.snipbackai.data.SnipsItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun DBRepository.updateSnipsBody(snipsItemList : List<SnipsItem>){
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val currentTime = System.currentTimeMillis()
    snipsItemList.forEach { item ->
        item.syncTime = currentTime
        try {
            // Convert the formatted creation date to a timestamp string
            val date = item.createdAt?.let { formatter.parse(it) }
            date?.let {
                val unixTimestamp = it.time
                item.createdAt = truncateToTenDigits(unixTimestamp).toString()
            }
        } catch (e: ParseException) {
            Log.e("DBRepository", "updateSnipsList: ${item.createdAt}", )
            e.printStackTrace()
        }
    }
    snipsDao.updateSnips(
        snipsItemList
    )
}
