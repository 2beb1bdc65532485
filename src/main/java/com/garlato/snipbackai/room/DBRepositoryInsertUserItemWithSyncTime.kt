/*
 * Sets one player's sync time to the current epoch milliseconds, then inserts it through the users
 * DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.Players

internal suspend fun DBRepository.insertUserItemWithSyncTime(playersItem: Players) {
    val currentTimeMillis = System.currentTimeMillis()
    playersItem.syncTime = currentTimeMillis
    this.usersDao.insert(playersItem)
}
