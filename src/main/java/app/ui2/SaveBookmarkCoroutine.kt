/*
 * Saves a new offline bookmark for the fragment's current time point. It reserves the bookmark's
 * id first so that the tag mappings can point at it.
 */
package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTagMappingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CustomTagSelectionFragment.SaveBookmarkCoroutine(saveTag: String) {
    val nextPrimaryId = database.getNextOfflineBookmarkId()
    if (getSelectedTagIds().isNotEmpty()) {
        val list = ArrayList<CustomTagMappingItem>()
        // Selected ids are a comma-separated string: "4,7" gives two mappings with customTagId 4
        // and 7, both tied to nextPrimaryId, each with its own mapping id. A non-numeric entry
        // makes toInt throw before any insert, so nothing is saved.
        getSelectedTagIds().split(",").forEach { tag ->
            list.add(
                CustomTagMappingItem(
                    bookmarkId = nextPrimaryId,
                    id = database.getNextOfflineBookmarkTagMappingId(),
                    customTagId = tag.toInt(), game_Id = gameId
                )
            )
        }
        database.insertCustomTagRosterMappingList(list)
    }
    // The bookmark's gameId comes from the selected_game_id preference, not from the fragment's
    // gameId used for the mappings.
    database.insertBookMarkItem(
        BookmarksItem(
            id = nextPrimaryId,
            uniqueId = preferences.getInt("unique_id", 0),
            userId = preferences.getInt("user_id", 0),
            gameId = preferences.getInt("selected_game_id", 0),
            duration = 0.0,
            bookmarkDate = startTimeSeconds.toDouble(), colorCode = saveTag,
            preferred_view = preferredView,
            // tag_type preference 1/2/3 maps to 3/4/5, anything else to 1
            isGlobal = when (preferences.getInt("tag_type", 0)) {
                1 -> 3
                2 -> 4
                3 -> 5
                else -> 1
            },
            generatedBy = 0,
            isOffline = 1,
            customTagId = getSelectedTagIds()
        )
    )
    withContext(Dispatchers.Main) {
        // mListener?.PlayerAdapter(this@SaveBookmarkCoroutine): the fragment has no such listener; nothing in the tree defines it
    }
}
