/*
 * Single callable whose behaviour depends on kind. Kinds 0–9, 12 and 13 test a NearbyEndpoints by
 * endpointId. Kinds 10 and 11 test a String, and 15 and 16 test a SnipsItem by id. Kind 14 updates
 * the device snapshot URL, and other kinds concatenate value with the argument.
 */
package nearby

import android.content.Context
import com.garlato.snipbackai.data.NearbyEndpoints
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import java.lang.ref.WeakReference

class ConnectionTask(private val value: String?, private val kind: Int) : Function1<Any?, Any?> {
    fun matchId(it: String) = it == value
    fun matchEndpoint(it: NearbyEndpoints) = it.endpointId == value
    fun matchItem(it: SnipsItem) = it.id == value
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            in 0..9, 12, 13 -> matchEndpoint(p1 as NearbyEndpoints)
            10, 11 -> matchId(p1 as String)
            14 -> {
                // value must be non-null for kind 14, or !! throws. The Context is passed wrapped
                // in a WeakReference.
                FirebaseUtil.updateDeviceSnapshotUrl(WeakReference(p1 as Context), value!!)
                Unit
            }
            15, 16 -> matchItem(p1 as SnipsItem)
            else -> value + (p1 as String)
        }
    }
}
