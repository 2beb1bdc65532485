/*
 * Sets the item's sync time to the current time, then inserts it.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.WhiteboardItem

suspend fun DBRepository.insertWhiteBoardItemBody(whiteboardItem : WhiteboardItem){
    whiteboardItem.syncTime = System.currentTimeMillis()
    whiteBoardDao.insert(
        whiteboardItem)
}
