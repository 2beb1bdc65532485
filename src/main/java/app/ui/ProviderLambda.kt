/*
 * Each instance is bound to one slot number, and invoking it constructs the object for that slot
 * from the fragment's context or fields. Several slots share a receiver class and differ only in
 * the integer passed in.
 */
package app.ui

import app.recording.AppSettings
import app.ui6.CheckedChangeRouter
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

/**
 * Creates the lazily initialised dependencies of [TagSelectionDialog], chosen by [index].
 */
class ProviderLambda(private val fragment: TagSelectionDialog, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // Slot 0 queries the repository on the calling thread and casts the result, which
            // throws if it is not an ArrayList.
            0 -> fragment.repository.getAllCustomTags() as ArrayList<CustomTag>
            1 -> TagSyncReceiver(fragment, 0)
            2 -> AudioUrlReceiver(fragment)
            3 -> DismissReceiver(fragment)
            4 -> CheckedChangeRouter(fragment, 1)
            5 -> TagSyncReceiver(fragment, 1)
            6 -> TagSyncReceiver(fragment, 2)
            7 -> TagCollectionControl(fragment.requireContext())
            8 -> TagSyncReceiver(fragment, 3)
            9 -> TagSyncReceiver(fragment, 4)
            10 -> fragment.requireContext().getSharedPreferences("ai_preferences", 0)
            // AppSettings is initialized before it is returned.
            11 -> AppSettings(fragment.requireContext(), fragment).also { it.initialize() }
            12 -> TagSyncReceiver(fragment, 5)
            13 -> DBRepository(fragment.requireContext())
            14 -> RestClientController(fragment.requireContext().applicationContext)
            // Slot 15 reads org_id from fragment.preferences, defaulting to 0. Any index above 16,
            // or a negative one, yields a GameIdReceiver.
            15 -> fragment.preferences.getInt("org_id", 0)
            16 -> TagSyncReceiver(fragment, 6)
            else -> GameIdReceiver(fragment)
        }
    }
}
