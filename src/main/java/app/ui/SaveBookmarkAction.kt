/*
 * Saves an offline bookmark. It takes the next bookmark id and inserts one tag mapping per
 * selected tag id in a single batch. It then builds and inserts the bookmark from dialog state and
 * stored preferences, and closes the dialog on the main thread. The bookmark id is taken first so
 * every mapping can point at it.
 */
package app.ui

import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTagMappingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores an offline bookmark with its tag mappings, then continues on the main thread. */
class SaveBookmarkAction(val dialog: TagSelectionDialog, val bookmarkText: String) {

    suspend fun invoke() {
        val bookmarkId = dialog.repository.getNextOfflineBookmarkId()
        if (dialog.selectedTagIds.length > 0) {
            val mappings = ArrayList<CustomTagMappingItem>()
            // selectedTagIds is a comma-separated list such as "4,9", which gives two mappings.
            // Each piece must parse as an Int, so an empty or non-numeric piece throws
            // NumberFormatException before anything is inserted.
            for (tagId in dialog.selectedTagIds.split(",")) {
                val mappingId = dialog.repository.getNextOfflineBookmarkTagMappingId()
                val gameId = dialog.gameId
                val customTagId = tagId.toInt()
                mappings.add(
                    CustomTagMappingItem(
                        bookmarkId, null, null, null, null, null,
                        null, mappingId, customTagId, null,
                        gameId
                    )
                )
            }
            dialog.repository.insertCustomTagRosterMappingList(mappings)
        }
        val repository = dialog.repository
        val selectedGameId = dialog.preferences.getInt("selected_game_id", 0)
        val startTime = dialog.startTimeSeconds
        val tagIds = dialog.selectedTagIds
        val uniqueId = dialog.preferences.getInt("unique_id", 0)
        val preferredView = dialog.preferredView
        val userId = dialog.preferences.getInt("user_id", 0)
        val tagType = dialog.preferences.getInt("tag_type", 0)
        // Tag type 1 and 2 map to bookmark types 3 and 4, anything else to 1
        val bookmarkType = when (tagType) {
            1 -> 3
            2 -> 4
            else -> 1
        }
        val item = BookmarksItem(
            bookmarkId, uniqueId, userId,
            null, selectedGameId, null, null, null, 0.0, startTime.toDouble(), 0, null, null,
            preferredView, null, null, null, bookmarkType, 0, null, bookmarkText, null, 1,
            tagIds, null, null
        )
        repository.insertBookMarkItem(item)
        // closeScreen runs on the main thread, after both inserts.
        withContext(Dispatchers.Main) {
            dialog.closeScreen()
        }
    }
}
