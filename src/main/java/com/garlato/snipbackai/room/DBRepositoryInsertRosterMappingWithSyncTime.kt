/*
 * Gives every roster mapping in the list one shared sync time, read before the loop, then inserts
 * them all together; an empty list still reaches the DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.RostersItem

internal suspend fun DBRepository.insertRosterMappingWithSyncTime(list: MutableList<RostersItem>) {
    val currentTimeMillis = System.currentTimeMillis()
    for (rostersItem in list) {
        rostersItem.syncTime = currentTimeMillis
    }
    this.rosterMappingDao.insert(list)
}
