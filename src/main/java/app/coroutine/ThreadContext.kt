/*
 * Enters and leaves the thread-local state of a coroutine context's ThreadContextElement entries.
 * updateThreadContext counts elements when given null, returns NO_THREAD_ELEMENTS for zero, folds
 * the context into a ThreadContextHolder for any other Int, and otherwise calls the single element
 * directly. restoreThreadContext takes that return value and undoes it through the same three
 * cases.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = com.google.android.gms.auth.api.identity.h_2("NO_THREAD_ELEMENTS", 7)

@JvmField
val countElements = d8.c.s

@JvmField
val findElement = d8.c.u

@JvmField
val updateElement = d8.c.v

// Undoes what updateThreadContext returned
@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(
    context: CoroutineContext,
    oldState: Any?,
) {
    // Nothing was updated, so nothing is restored.
    if (oldState === NO_THREAD_ELEMENTS) return
    // Restore thread context, last element first
    if (oldState is ThreadContextHolder) {
        val elements = oldState.elements
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        (context.fold(null, findElement) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

fun countThreadElements(context: CoroutineContext): Any =
    context.fold(0, countElements)!!

// A count of zero means there is nothing to update
@Suppress("UNCHECKED_CAST", "IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?,
): Any? {
    var state = oldState
    // A null state means no count was supplied, so the elements are counted here.
    if (state == null) state = countThreadElements(context)
    return if (state === 0) {
        NO_THREAD_ELEMENTS
    } else when (state) {
        is Int -> context.fold(ThreadContextHolder(context, state), updateElement)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
