/*
 * Copies a callback's two arguments into shared refs, the adapter into adapterRef and the id as a
 * Long into idRef, for the enclosing code to read later.
 */
package app.ui2

import app.adapter.CategoryAdapter
import kotlin.jvm.internal.Ref

internal class AssignPairFunction(private val adapterRef: Ref.ObjectRef<CategoryAdapter?>, private val idRef: Ref.LongRef, private val selector: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val adapter = p1 as CategoryAdapter?
        val id = (p2 as Number).toLong()
        when (selector) {
            0 -> {
                adapterRef.element = adapter
                idRef.element = id
            }
            else -> {
                adapterRef.element = adapter
                idRef.element = id
            }
        }
    }
}
