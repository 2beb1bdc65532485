/*
 * Matches a pair whose tag equals the held tag and whose number equals playerId; both kinds test
 * the same thing.
 */
package app.ui4

import com.garlato.snipbackai.data.CustomTag

class TagFilterPredicate(private val tag: CustomTag, private val playerId: Int, private val kind: Int) :
    (Pair<CustomTag, Int>) -> Boolean {
    override fun invoke(p1: Pair<CustomTag, Int>): Boolean = when (kind) {
        0 -> p1.first == tag && p1.second == playerId
        else -> p1.first == tag && p1.second == playerId
    }
}
