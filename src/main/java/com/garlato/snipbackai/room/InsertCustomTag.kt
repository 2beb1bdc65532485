/*
 * Sets one custom tag's sync time to now in milliseconds, then inserts it through the custom tag
 * DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.CustomTag

internal class InsertCustomTag(private val customItem: CustomTag, private val repository: DBRepository) {

    fun execute() {
        customItem.syncTime = System.currentTimeMillis()
        repository.customTagDao.insert(customItem)
    }
}
