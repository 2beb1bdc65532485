/*
 * Packs one of several actions into a no-argument function, chosen by kind. target and argument
 * are cast to the types that kind expects, so a mismatch throws ClassCastException only when the
 * task is invoked.
 */
package app.ui

import android.app.Activity
import android.net.nsd.NsdServiceInfo
import app.lan.LanManager
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.data.WhiteboardItem

class DeleteTask(
    val kind: Int,
    val target: Any,
    val argument: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 needs a non-null collection id.
            0 -> {
                TagCollectionControl(target as Activity)
                    .deleteTagCollection((argument as TagCollectionListItem).id!!)
            }
            // Kind 1 does nothing when the highlight has no id.
            1 -> {
                (target as Highlights).id?.let { id ->
                    (argument as DialogHelper).restClient.deleteHighlightReel(id)
                }
            }
            // A whiteboard with a null id is sent as 0.
            2 -> {
                (target as DialogHelper).restClient.deleteWhiteBoard((argument as WhiteboardItem).id ?: 0)
            }
            else -> {
                // Any other kind, negatives included, takes resolveLock and clears previousGameId
                // before it starts NSD resolution with the manager's own listener.
                val lan = target as LanManager
                lan.resolveLock.acquire()
                lan.previousGameId = 0
                lan.nsdManager.resolveService(argument as NsdServiceInfo, lan.resolveListener)
            }
        }
    }
}
