package app.coroutine

import kotlin.jvm.internal.n_2

/**
 * Reference whose value is the Java simple name of its receiver's class.
 */
class ClassNameReference protected constructor() : n_2(null) {
    /**
     * The package is dropped, and a nested class gives only its own name.
     */
    fun receiverSimpleName(): Any? {
        return receiver.javaClass.simpleName
    }
}
