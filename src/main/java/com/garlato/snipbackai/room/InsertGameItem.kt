/*
 * Stamps a game with a sync time, derives its year from its game date, logs it and inserts it
 * through the games DAO.
 */
package com.garlato.snipbackai.room

import android.util.Log
import com.garlato.snipbackai.data.GameItem
import java.util.Calendar

internal class InsertGameItem(private val gameItem: GameItem, private val repository: DBRepository) {
    fun execute() {
        gameItem.syncTime = System.currentTimeMillis()
        // gameDate is in seconds
        val calendar = Calendar.getInstance()
        // Calling toLong before multiplying keeps the seconds-to-milliseconds conversion from
        // overflowing Int.
        calendar.timeInMillis = gameItem.gameDate.toLong() * 1000
        gameItem.gameYear = calendar.get(Calendar.YEAR)
        Log.d("GAME INSERTING ITEN", gameItem.toString())
        repository.gamesDao.insert(gameItem)
    }
}
