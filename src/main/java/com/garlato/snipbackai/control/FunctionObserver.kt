/*
 * Adapts a plain Kotlin function into a lifecycle Observer that passes each changed value to it.
 */
package com.garlato.snipbackai.control

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two wrappers count as equal when their wrapped functions are equal, and the hash code
     * follows the same function.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is Observer<*> && other is  FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
