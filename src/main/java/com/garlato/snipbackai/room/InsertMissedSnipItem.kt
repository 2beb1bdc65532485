/*
 * Sets one missed snip's sync time to the current milliseconds, then inserts it through the missed
 * snips DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.MissedSnipsItem

internal class InsertMissedSnipItem(private val missedSnipsItem: MissedSnipsItem, private val repository: DBRepository) {

    fun execute() {
        missedSnipsItem.syncTime = System.currentTimeMillis()
        repository.missedSnipsDao.insert(missedSnipsItem)
    }
}
