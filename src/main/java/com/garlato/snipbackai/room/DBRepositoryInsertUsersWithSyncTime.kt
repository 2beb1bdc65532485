/*
 * Stamps all players with one shared sync time, read before the loop, then inserts the list
 * through the users DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.Players

internal suspend fun DBRepository.insertUsersWithSyncTime(list: MutableList<Players>) {
    val currentTimeMillis = System.currentTimeMillis()
    for (players in list) {
        players.syncTime = currentTimeMillis
    }
    this.usersDao.insert(list)
}
