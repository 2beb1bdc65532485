/*
 * Stamps each bookmark with a sync time, then inserts the list through the bookmarks DAO.
 */
package com.garlato.snipbackai.room

import com.garlato.snipbackai.data.BookmarksItem

internal class InsertBookMarks(private val bookmarksItemList: List<BookmarksItem>, private val repository: DBRepository) {

    fun execute() {
        // Read once so all items share one timestamp.
        val currentTimeMillis = System.currentTimeMillis()
        for (item in bookmarksItemList) {
            item.syncTime = currentTimeMillis
        }
        repository.bookMarksDao.insert(bookmarksItemList)
    }
}
