/*
 * Orders BookmarksItem values by ascending bookmarkDate; a null item throws at the !! operator.
 */
package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.BookmarksItem

class MergeBookmarksComparator : Comparator<BookmarksItem> {
    override fun compare(first: BookmarksItem?, second: BookmarksItem?): Int {
        // compareValues places a null date before any non-null date.
        return compareValues(first!!.bookmarkDate, second!!.bookmarkDate)
    }
}
