/*
 * Handles the broadcast sent once a custom tag has been created from AddTagDialogFragment. It
 * writes the tag to the local database in a background coroutine. It also puts the tag at the top
 * of the fragment's tag list, saves that list to the selected collection and resets the input. The
 * list and collection updates run on the receiving thread and do not wait for the database insert.
 */
package app.ui2




import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garlato.snipbackai.room.DBRepository
import app.ui4.TagAdapter
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.data.CustomTag

/** `CustomTagReceiver`.
 *
 * Receives a newly created custom tag and adds it to the tag list and to the
 * selected tag collection.
 */
class CustomTagReceiver(private val fragment: AddTagDialogFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The default is true, so a broadcast that does not set "request_failed" to false is
        // ignored.
        if (intent.getBooleanExtra(
                "request_failed",
                true
            )
        ) return

        // A broadcast without a tag extra also ends here, with no changes.
        val itemInfo =
            intent.getParcelableExtra<CustomTag>("custom_tag_info_extra") ?: return

        // 1. Process the tag in the background
        (CoroutineScope(Dispatchers.IO)).launch { (fragment.tagRepository as DBRepository).insertCustomTag(itemInfo) }

        // 2. Update RecyclerView
        val updatedTagList = listOf(itemInfo) + (fragment.binding!!.tagRecyclerView.adapter as TagAdapter).items.filterIsInstance<CustomTag>()
        (fragment.binding!!.tagRecyclerView.adapter as TagAdapter).submitTags(
            fragment.requireActivity(), updatedTagList,
            true,
            null
        )
        // 3. Update the selected tag collection
        if (fragment.collection != null) {
            val tagControl = fragment.repository as TagCollectionControl
            // The list sent here is the new tag followed by the CustomTag items already in the
            // adapter; any other item types in the adapter are dropped. A null listName or id is
            // sent as "" or 0.
            tagControl.updateTagCollection(
                fragment.collection!!.listName ?: "",
                updatedTagList,
                fragment.collection!!.id ?: 0,
                null
            )
        }
        // 4. Clear input

        fragment.binding!!.addTagView.clearText()
        fragment.binding!!.addTagView.resetIcon()
        // Clears the fragment's tag filter after the input is reset.
        fragment.tagFilter = null
    }
}
