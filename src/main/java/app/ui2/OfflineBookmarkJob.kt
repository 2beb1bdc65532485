package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTagMappingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Offline tagging on the custom tag screen: the bookmark is stored as an offline bookmark with its
 * colour tags ([tags]) and its custom tag mappings, to be synced when the network is back; then
 * the screen tells the user (OfflineSnipToast). [completion] is the coroutine slot of the launch
 * that runs it and is not used.
 */
internal class OfflineBookmarkJob(
    private val fragment: CustomTagSelectionFragment,
    private val tags: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.database
        val bookmarkId = repository.getNextOfflineBookmarkId()
        val tagIds = fragment.getSelectedTagIds()
        // Each selected tag id gets a mapping that points at the new bookmark, as the tag dialog's
        // offline save does.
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
        val prefs = fragment.preferences
        val bookmarkType = when (prefs.getInt("tag_type", 0)) {
            1 -> 3
            2 -> 4
            else -> 1
        }
        repository.insertBookMarkItem(
            BookmarksItem(
                bookmarkId, prefs.getInt("unique_id", 0), prefs.getInt("user_id", 0),
                null, fragment.gameId, null, null, null, 0.0, fragment.startTimeSeconds.toDouble(), 0, null, null,
                fragment.preferredView, null, null, null, bookmarkType, 0, null, tags, null, 1,
                tagIds, null, null
            )
        )
        withContext(Dispatchers.Main, OfflineSnipToast(fragment, null) as suspend CoroutineScope.() -> Any?)
    }
}
