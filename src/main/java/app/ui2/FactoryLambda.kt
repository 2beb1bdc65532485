/*
 * Returns a value chosen by kind: kind 1 gives EventReceiver(7), kinds 5 and 13 give a
 * NoOpReceiver, kind 14 gives a fixed Double, and every other kind gives a new empty ArrayList.
 */
package app.ui2

import app.listeners.EventReceiver
import kotlin.jvm.internal.Lambda

internal class FactoryLambda internal constructor(private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> createList()
            1 -> EventReceiver(7)
            2, 3, 4 -> createList()
            5 -> NoOpReceiver()
            6, 7, 8, 9, 10, 11, 12 -> createList()
            13 -> NoOpReceiver()
            14 -> 1.7777777777777777
            else -> createList()
        }
    }

    fun createList(): ArrayList<Any?> {
        return ArrayList()
    }

}
