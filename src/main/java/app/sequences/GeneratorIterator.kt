/*
 * Iterates a GeneratorSequence lazily. The first value comes from initialValue, and each later one
 * from nextFunction applied to the previous value. Iteration ends at the first null.
 */
package app.sequences

import java.util.NoSuchElementException

internal class GeneratorIterator<T: Any>(
    private var generator: app.sequences.GeneratorSequence<T>,
) : Iterator<T> {

    /**
     * -2 means nothing has been computed yet, -1 means the value was consumed, 0 means exhausted,
     * and 1 means nextValue is ready.
     */
    private var state: Int = -2
    private var nextValue: T? = null

    private fun computeNext() {
        nextValue = if (state == -2) generator.initialValue() else generator.nextFunction(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override operator fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }

        return state == 1
    }

    override operator fun next(): T {
        if (state < 0) {
            computeNext()
        }

        if (state == 0) throw NoSuchElementException()
        val result = nextValue as T
        state = -1
        return result
    }
}
