/*
 * Sets one bookmark's sync time to the current epoch milliseconds, then inserts it through the
 * bookmarks DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.BookmarksItem

internal class InsertBookMarkItem(private val bookmarksItem: BookmarksItem, private val repository: DBRepository) {

    fun execute() {
        bookmarksItem.syncTime = System.currentTimeMillis()
        repository.bookMarksDao.insert(bookmarksItem)
    }
}
