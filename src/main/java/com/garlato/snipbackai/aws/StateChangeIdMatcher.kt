/*
 * Checks whether a pair's second value equals the given id.
 */
package com.garlato.snipbackai.aws

class StateChangeIdMatcher(private val id: Int) : (Pair<*, Int>) -> Boolean {
    override fun invoke(it: Pair<*, Int>): Boolean {
        return it.second == id
    }
}
