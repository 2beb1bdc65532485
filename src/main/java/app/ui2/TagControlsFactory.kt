/*
 * Maps an index to one of the objects that back CustomTagSelectionFragment's lazily created
 * members. Each call builds a new receiver, controller or repository, or reads current data.
 * TagBroadcastReceiver appears five times, with modes 0 to 4 at indices 1, 5, 6, 8 and 14.
 */
package app.ui2

import android.content.Context
import app.recording.AppSettings
import app.ui6.CheckedChangeRouter
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

/** `TagControlsFactory`: creates the lazily initialised members of [CustomTagSelectionFragment] by index. */
class TagControlsFactory(private val fragment: CustomTagSelectionFragment, private val index: Int) : () -> Any? {
    /**
     * Index 0 casts the stored tags to ArrayList. Index 10 initializes the settings before
     * returning them. Index 13 reads "org_id", defaulting to 0, from fragment.preferences, so
     * those preferences must be ready first. Indices outside 0 to 14 return a
     * FragmentRefreshReceiver.
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.database.getAllCustomTags() as ArrayList<CustomTag>
        1 -> TagBroadcastReceiver(fragment, 0)
        2 -> BookmarkAudioReceiver(fragment)
        3 -> BackStackReceiver(fragment)
        4 -> CheckedChangeRouter(fragment, 3)
        5 -> TagBroadcastReceiver(fragment, 1)
        6 -> TagBroadcastReceiver(fragment, 2)
        7 -> TagCollectionControl(fragment.requireContext())
        8 -> TagBroadcastReceiver(fragment, 3)
        9 -> fragment.requireContext()
            .getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        10 -> AppSettings(fragment.requireContext(), fragment).also { it.initialize() }
        11 -> DBRepository(fragment.requireContext())
        12 -> RestClientController(fragment.requireContext().applicationContext)
        13 -> fragment.preferences.getInt("org_id", 0)
        14 -> TagBroadcastReceiver(fragment, 4)
        else -> FragmentRefreshReceiver(fragment)
    }
}
