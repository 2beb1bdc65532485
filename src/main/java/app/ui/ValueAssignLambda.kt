package app.ui

import app.download2.OptionItem
import kotlin.jvm.internal.Ref

// Types 0 to 2 store a non-empty list in the ref, the other types match an option against the id held in the ref.
class ValueAssignLambda(
    private val type: Int,
    private val ref: Ref.ObjectRef<Any?>,
) : (Any?) -> Any {

    fun invoke(list: List<*>?) {
        // A null or empty list leaves the previous value in the ref.
        if (!list.isNullOrEmpty()) {
            ref.element = list
        }
    }

    override fun invoke(value: Any?): Any {
        return when (type) {
            0, 1, 2 -> {
                invoke(value as List<*>?)
                Unit
            }
            else -> matches(value as OptionItem)
        }
    }

    fun matches(option: OptionItem): Boolean {
        // The ref must hold a String here; text that is not an integer matches no option.
        val id = (ref.element as String).toIntOrNull()
        return id != null && option.id == id
    }
}
