/*
 * Sets one shot's sync time to the current epoch milliseconds, then inserts it through the shots
 * DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.ShotsItem

internal suspend fun DBRepository.insertShotsItemWithSyncTime(shotsItem: ShotsItem) {
    val currentTimeMillis = System.currentTimeMillis()
    shotsItem.syncTime = currentTimeMillis
    this.shotsDao.insert(shotsItem)
}
