/*
 * Sets one block's sync time to now, then inserts it through the blocks DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.BlockItem

internal class InsertBlocksItem(private val blockItem: BlockItem, private val repository: DBRepository) {
    fun execute() {
        blockItem.syncTime = System.currentTimeMillis()
        repository.blocksDao.insert(blockItem)
    }
}
