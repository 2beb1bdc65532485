package app.ui2

import android.content.Context
import android.content.SharedPreferences
import app.broadcast.DispatchReceiver
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

/**
 * Lazy members of [AddTagDialogFragment] by index (the twin of app.ui.LazyProvider for
 * CustomTagFragment; the indices follow the fragment's reads: 3 is the RestClientController and 8
 * the user id that TagActionHandler reads, 5 the preferences that 6 and 8 read).
 */
class AddTagProviderFactory(private val fragment: AddTagDialogFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> TagActionHandler(fragment)
        1 -> TagCollectionControl(fragment.requireContext())
        2 -> CustomTagReceiver(fragment)
        3 -> RestClientController(fragment.requireContext().applicationContext)
        4 -> DBRepository(fragment.requireContext())
        5 -> fragment.requireContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        6 -> (fragment.emptyView as SharedPreferences).getInt("org_id", 0)
        7 -> DispatchReceiver(fragment, 7)
        else -> (fragment.emptyView as SharedPreferences).getInt("user_id", 0)
    }
}
