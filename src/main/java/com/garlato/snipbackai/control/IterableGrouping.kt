/*
 * Groups strings by their own value, so eachCount() counts duplicates; a null source throws when
 * iterated.
 */
package com.garlato.snipbackai.control

import kotlin.collections.Grouping

class IterableGrouping(private val source: Iterable<String?>?) : Grouping<String?, String?> {
    override fun sourceIterator(): Iterator<String?> {
        return source!!.iterator()
    }

    override fun keyOf(element: String?): String? {
        return element
    }
}
