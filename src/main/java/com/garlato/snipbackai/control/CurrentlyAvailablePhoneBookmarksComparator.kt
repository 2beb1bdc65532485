/*
 * Sorts BookmarksItem values oldest first by bookmarkDate; passing a null item throws at the !!
 * operator.
 */
package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.BookmarksItem

class CurrentlyAvailablePhoneBookmarksComparator : Comparator<BookmarksItem> {
    override fun compare(first: BookmarksItem?, second: BookmarksItem?): Int {
        // When both dates are null, compareValues returns zero.
        return compareValues(first!!.bookmarkDate, second!!.bookmarkDate)
    }
}
