/*
 * Sets the session's sync time to the current epoch milliseconds, mutating the caller's object,
 * then inserts it.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.SessionItem

internal suspend fun DBRepository.insertSessionItemWithSyncTime(sessionItem: SessionItem) {
    val currentTimeMillis = System.currentTimeMillis()
    sessionItem.syncTime = currentTimeMillis
    this.sessionsDao.insert(sessionItem)
}
