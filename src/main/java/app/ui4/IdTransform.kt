/*
 * Applies one small conversion or check, chosen by kind, to a single untyped argument: id and name
 * tests, number-to-text, hex formatting and coroutine-element casts. Several kinds only cast their
 * argument and return Unit, and the fallback kind returns null.
 */
package app.ui4

import android.content.Context
import android.content.Intent
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Paging
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamMappingItem
import com.garlato.snipbackai.services.UploadPendingSnipService
import retrofit2.Response

class IdTransform(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as GameItem).id == -1
        1 -> {
            (p1 as TeamMappingItem).let {
                // An id of 0 or a null name both give "NA"; otherwise the name is returned.
                if (it.id == 0) "NA" else it.name ?: "NA"
            }
        }
        2 -> {
            // The cast throws ClassCastException on a wrong type; otherwise the value is dropped.
            p1 as Response<*>
            Unit
        }
        3 -> {
            p1 as Paging?
            Unit
        }
        4 -> {
            p1 as TeamItem?
            Unit
        }
        5 -> intToString((p1 as Int))
        6 -> intToString((p1 as Int))
        7 -> intToString((p1 as Int))
        8 -> intToString((p1 as Int))
        9 -> p1 as String
        10 -> {
            p1 as Paging?
            Unit
        }
        11 -> {
            (p1 as Context).let {
                it.startService(Intent(it, UploadPendingSnipService::class.java).apply {
                    putExtra("endPendingSnipService", true)
                })
            }
            Unit
        }
        // A null or empty name, or the literal text "null", counts as missing.
        12 -> {
            (p1 as TeamItem).let { it.name.isNullOrEmpty() || it.name == "null" }
        }
        13 -> intToString((p1 as Int))
        14 -> intToString((p1 as Int))
        // Gives two lowercase hex digits and treats negative bytes as unsigned: 10 gives "0a", -1
        // gives "ff".
        15 -> "%02x".format(p1 as Byte)
        16 -> p1 == null
        17 -> p1 as String
        18 -> (p1 as CharSequence).toString()
        // as? yields null when the element is not of that type.
        19 -> (p1 as kotlin.coroutines.CoroutineContext.Element?) as? kotlinx.coroutines.ThreadContextElement<*>
        20 -> (p1 as kotlin.coroutines.CoroutineContext.Element?) as? kotlinx.coroutines.Job
        else -> {
            p1 as Throwable?
            null
        }
    }

    fun intToString(int: Int): String {
        return "$int"
    }
}
