/*
 * Orders fps ranges by lower times upper bound, largest first: [30,60] scores 1800 and precedes
 * [30,30] at 900.
 */
package com.garlato.snipbackai.control

import android.util.Range

import java.util.Comparator

class HighestFpsRangeComparator : Comparator<Range<Int>> {
    override fun compare(o1: Range<Int>?, o2: Range<Int>?): Int {
        val a: Int = o2?.lower!! * o2.upper!!
        val b: Int = o1?.lower!! * o1.upper!!
        return a.compareTo(b)
    }
}
