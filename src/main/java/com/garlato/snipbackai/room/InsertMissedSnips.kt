/*
 * Stamps each missed snip in the list with one shared sync time, then inserts the whole list
 * through the missed snips DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.MissedSnipsItem

internal class InsertMissedSnips(private val missedSnipsItemList: List<MissedSnipsItem>, private val repository: DBRepository) {

    fun execute() {
        val currentTimeMillis = System.currentTimeMillis()
        for (item in missedSnipsItemList) {
            item.syncTime = currentTimeMillis
        }
        repository.missedSnipsDao.insert(missedSnipsItemList)
    }
}
