/*
 * Returns a new, empty ArrayDeque on each call; no deque is shared.
 */
package com.garlato.snipbackai.control

internal object MuxHqDowntimeQueueFactory : (() -> ArrayDeque<Any>) {
    override fun invoke(): ArrayDeque<Any> {
        return ArrayDeque()
    }
}
