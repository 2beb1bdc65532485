/*
 * Sorts SessionItem values by ascending duration; a null item throws at the !! operator.
 */
package com.garlato.snipbackai.control

import com.garlato.snipbackai.data.SessionItem

class DefaultPreferredViewComparator : Comparator<SessionItem> {
    override fun compare(first: SessionItem?, second: SessionItem?): Int {
        // compareValues places a null duration before any non-null one.
        return compareValues(first!!.duration, second!!.duration)
    }
}
