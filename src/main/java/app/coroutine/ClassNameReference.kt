package app.coroutine

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Reference whose value is the Java simple name of its receiver's class.
 */
class ClassNameReference protected constructor() : PropertyReference0Impl(
    null, Any::class.java, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1
) {
    override fun get(): Any? = receiverSimpleName()

    /**
     * The package is dropped, and a nested class gives only its own name.
     */
    fun receiverSimpleName(): Any? {
        return receiver.javaClass.simpleName
    }
}
