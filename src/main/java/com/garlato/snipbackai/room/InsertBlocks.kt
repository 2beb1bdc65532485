/*
 * Stamps each block with one shared sync time, then inserts the whole list through the blocks DAO
 * in one call.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.BlockItem

internal class InsertBlocks(private val blockItemList: List<BlockItem>, private val repository: DBRepository) {

    fun execute() {
        val currentTimeMillis = System.currentTimeMillis()
        for (item in blockItemList) {
            item.syncTime = currentTimeMillis
        }
        repository.blocksDao.insert(blockItemList)
    }
}
