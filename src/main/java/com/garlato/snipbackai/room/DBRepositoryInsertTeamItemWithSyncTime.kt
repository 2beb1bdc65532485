/*
 * Stamps one team with the current epoch-millisecond time as its sync time, then inserts it.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.TeamItem

internal suspend fun DBRepository.insertTeamItemWithSyncTime(teamItem: TeamItem) {
    val currentTimeMillis = System.currentTimeMillis()
    teamItem.syncTime = currentTimeMillis
    this.teamsDao.insert(teamItem)
}
