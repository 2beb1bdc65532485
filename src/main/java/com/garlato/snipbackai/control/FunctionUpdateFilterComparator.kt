/*
 * Orders BookmarksItem values oldest first by bookmarkDate; a null item throws at the !! operator.
 */
package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.BookmarksItem

class FunctionUpdateFilterComparator : Comparator<BookmarksItem> {
    override fun compare(first: BookmarksItem?, second: BookmarksItem?): Int {
        // compareValues treats a null date as smaller than any set date.
        return compareValues(first!!.bookmarkDate, second!!.bookmarkDate)
    }
}
