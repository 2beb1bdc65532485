/*
 * Builds one of nine dependencies or values for a CustomTagFragment, chosen by k. Constructors run
 * on every invoke call, so any reuse has to come from the caller, and requireContext throws if the
 * fragment is not attached.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import app.broadcast.DispatchReceiver

internal class LazyProvider(private val k: Int, private val fragment: CustomTagFragment) : () -> Any {
    override fun invoke(): Any = when (k) {
        0 -> CustomTagActionHandler(fragment)
        1 -> TagCollectionControl(fragment.requireContext())
        2 -> CustomTagReceiver(fragment)
        3 -> fragment.requireContext()
            .getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        4 -> DBRepository(fragment.requireContext())
        5 -> RestClientController(fragment.requireContext().applicationContext)
        // Key 6, and any key other than 0–7, read ids from listReceiverLazy, defaulting to 0 when
        // absent. The cast fails unless that lazy holds a SharedPreferences.
        6 -> (fragment.listReceiverLazy.value as SharedPreferences).getInt("org_id", 0)
        7 -> DispatchReceiver(fragment, 6)
        else -> (fragment.listReceiverLazy.value as SharedPreferences).getInt("user_id", 0)
    }
}
