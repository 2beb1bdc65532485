/*
 * Reads the name of a FacilityCamsItem through a property reference; a receiver of any other type
 * fails the cast.
 */
package app.ui2

import com.garlato.snipbackai.data.FacilityCamsItem
import kotlin.jvm.internal.PropertyReference1Impl

internal object FacilityCamNameGetter : PropertyReference1Impl(FacilityCamsItem::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FacilityCamsItem).name
    }
}
