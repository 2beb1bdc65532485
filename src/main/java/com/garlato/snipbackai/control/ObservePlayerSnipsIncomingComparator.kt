/*
 * Compares BookmarksItem values by bookmarkDate so that earlier dates sort first; a null item
 * throws.
 */
package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.BookmarksItem

class ObservePlayerSnipsIncomingComparator : Comparator<BookmarksItem> {
    override fun compare(first: BookmarksItem?, second: BookmarksItem?): Int {
        // compareValues treats a null date as smaller than any set date.
        return compareValues(first!!.bookmarkDate, second!!.bookmarkDate)
    }
}
