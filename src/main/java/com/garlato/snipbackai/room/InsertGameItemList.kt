/*
 * Gives each game one shared sync time and a year derived from its game date, then logs and
 * inserts the list.
 */
package com.garlato.snipbackai.room

import android.util.Log
import com.garlato.snipbackai.data.GameItem
import java.util.Calendar

internal class InsertGameItemList(private val gameItemList: List<GameItem>, private val repository: DBRepository) {
    fun execute() {
        val currentTimeMillis = System.currentTimeMillis()
        for (item in gameItemList) {
            item.syncTime = currentTimeMillis
            // gameDate is in seconds
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = item.gameDate.toLong() * 1000
            // Calendar.getInstance uses the default time zone, so a game near midnight on New Year
            // may get either year.
            item.gameYear = calendar.get(Calendar.YEAR)
        }
        Log.d("GAME INSERTING LIST", gameItemList.toString())
        repository.gamesDao.insert(gameItemList)
    }
}
