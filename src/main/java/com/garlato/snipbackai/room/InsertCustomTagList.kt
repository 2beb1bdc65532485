/*
 * Stamps every custom tag in the list with one shared sync time, then inserts them all through the
 * custom tag DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.CustomTag

internal class InsertCustomTagList(private val customItemList: List<CustomTag>, private val repository: DBRepository) {

    fun execute() {
        val currentTimeMillis = System.currentTimeMillis()
        for (item in customItemList) {
            item.syncTime = currentTimeMillis
        }
        repository.customTagDao.insert(customItemList)
    }
}
