/*
 * Stamps every item with one clock reading, so the batch shares a sync time, then inserts the
 * list.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.WhiteboardItem

suspend fun DBRepository.insertWhiteBoardsBody(whiteboardItemList : List<WhiteboardItem>){
    val currentTime = System.currentTimeMillis()
    whiteboardItemList.forEach { it.syncTime = currentTime }
    whiteBoardDao.insert(
        whiteboardItemList)
}
