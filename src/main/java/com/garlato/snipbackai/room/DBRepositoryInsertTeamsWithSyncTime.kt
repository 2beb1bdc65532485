/*
 * Gives every team in the list the same sync time from one clock reading, then inserts the list at
 * once.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.TeamItem

internal suspend fun DBRepository.insertTeamsWithSyncTime(list: MutableList<TeamItem>) {
    val currentTimeMillis = System.currentTimeMillis()
    for (teamItem in list) {
        teamItem.syncTime = currentTimeMillis
    }
    this.teamsDao.insert(list)
}
