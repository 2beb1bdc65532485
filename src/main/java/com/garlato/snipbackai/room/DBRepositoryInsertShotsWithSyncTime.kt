/*
 * Stamps all shots with a single clock reading so the batch shares one sync time, then inserts the
 * list in one call.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.ShotsItem

internal suspend fun DBRepository.insertShotsWithSyncTime(list: MutableList<ShotsItem>) {
    val currentTimeMillis = System.currentTimeMillis()
    for (shotsItem in list) {
        shotsItem.syncTime = currentTimeMillis
    }
    this.shotsDao.insert(list)
}
