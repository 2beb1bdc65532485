package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTagMappingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Offline, the tag screen's bookmark stays on the device for SyncOfflineBookmarkService to send
 * once the network is back: its text is the picked tag colours, and each picked tag gets a tag
 * mapping, as the tagging dialog's SaveBookmarkAction stores them. Then the screen tells of the
 * offline snip (OfflineSnipToast) and closes the way it was opened.
 */
class OfflineBookmarkJob(
    private val fragment: CustomTagSelectionFragment,
    private val bookmarkText: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.database
        val bookmarkId = repository.getNextOfflineBookmarkId()
        val tagIds = fragment.getSelectedTagIds()
        if (tagIds.isNotEmpty()) {
            val mappings = ArrayList<CustomTagMappingItem>()
            for (tagId in tagIds.split(",")) {
                mappings.add(
                    CustomTagMappingItem(
                        bookmarkId, null, null, null, null, null,
                        null, repository.getNextOfflineBookmarkTagMappingId(), tagId.toInt(), null,
                        fragment.gameId
                    )
                )
            }
            repository.insertCustomTagRosterMappingList(mappings)
        }
        val preferences = fragment.preferences
        // Tag type 1 and 2 are team and both bookmarks (3 and 4), anything else the user's own (1).
        val bookmarkType = when (preferences.getInt("tag_type", 0)) {
            1 -> 3
            2 -> 4
            else -> 1
        }
        // isDeleted 0: the offline bookmarks that sync are the undeleted ones (a null never matches).
        repository.insertBookMarkItem(
            BookmarksItem(
                bookmarkId, preferences.getInt("unique_id", 0), preferences.getInt("user_id", 0),
                null, fragment.gameId, null, null, null, 0.0, fragment.startTimeSeconds.toDouble(), 0, null, null,
                fragment.preferredView, null, null, null, bookmarkType, 0, null, bookmarkText, null, 1,
                tagIds, null, null
            )
        )
        withContext(Dispatchers.Main) {
            OfflineSnipToast(fragment, null).invoke(this, null)
            if (fragment.isFloatingWindow) {
                fragment.parentFragment?.childFragmentManager?.popBackStack()
            } else {
                fragment.activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
