/*
 * Finds the earliest delimiter occurrence in text from a start index and returns its position and
 * length, or null when none matches. kind picks the delimiter form: 0 means a CharArray of single
 * characters, and any other kind means a List of strings. When called as a two-argument function,
 * kinds 0 and 1 forward to findDelimiter, while other kinds add a CoroutineContext element to a
 * context instead.
 */
package app.text

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.max

internal class DelimiterSearch(
    private val kind: Int,
    private val delimiter: Any,
    private val ignoreCase: Boolean,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun findDelimiter(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        when (kind) {
            0 -> {
                val delimitersList: CharArray = delimiter as CharArray
                val index = input.indexOfAny(delimitersList, startIndex, ignoreCase)
                // A single-character delimiter always has length 1.
                return if (index >= 0) Pair(index, 1) else null
            }
            else -> {
                val delimiters: List<String> = delimiter as List<String>
                // A single case-sensitive delimiter takes a plain indexOf instead of the scan.
                val match: Pair<Int, String>? = if (!ignoreCase && delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = input.indexOf(delimiter, startIndex, false)
                    if (index < 0) null else index.to(delimiter)
                } else {
                    // Scans each position from startIndex (a negative start is clamped to 0) up to
                    // input.length inclusive. At each position the first listed delimiter that
                    // matches wins, so list order breaks ties. For example, delimiters ["ab","a"]
                    // on "xab" match "ab" at index 1, giving Pair(1, 2).
                    val indices: IntProgression = IntRange(max(startIndex, 0), input.length)
                    var found: Pair<Int, String>? = null
                    if (input is String) {
                        for (currentIndex in indices) {
                            val matching = delimiters.firstOrNull { delimiter ->
                                delimiter.regionMatches(0, input, currentIndex, delimiter.length, ignoreCase)
                            }
                            if (matching != null) {
                                found = currentIndex.to(matching)
                                break
                            }
                        }
                    } else {
                        for (currentIndex in indices) {
                            val matching = delimiters.firstOrNull { delimiter ->
                                delimiter.regionMatches(0, input, currentIndex, delimiter.length, ignoreCase)
                            }
                            if (matching != null) {
                                found = currentIndex.to(matching)
                                break
                            }
                        }
                    }
                    found
                }
                // report the match as its start index and length
                return match?.let { Pair(it.first, it.second.length) }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> findDelimiter(p1 as CharSequence, (p2 as Number).toInt())
            1 -> findDelimiter(p1 as CharSequence, (p2 as Number).toInt())
            else -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        }
    }
}
