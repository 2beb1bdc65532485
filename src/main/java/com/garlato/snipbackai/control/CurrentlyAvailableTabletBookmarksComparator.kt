/*
 * Orders BookmarksItem values by ascending bookmarkDate; a null item passed in throws at the !!
 * operator.
 */
package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.BookmarksItem

class CurrentlyAvailableTabletBookmarksComparator : Comparator<BookmarksItem> {
    override fun compare(first: BookmarksItem?, second: BookmarksItem?): Int {
        // Equal dates return zero, so a stable sort keeps their input order.
        return compareValues(first!!.bookmarkDate, second!!.bookmarkDate)
    }
}
