package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTagMappingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves an offline bookmark with saveTag as its primary tag. Every mapping row and the bookmark
 * share the id taken here.
 */
private suspend fun CustomTagSelectionFragment.SaveBookmarkCoroutine(saveTag: String) {
    val nextPrimaryId = database.getNextOfflineBookmarkId()
    if (tagIdsString.isNotEmpty()) {
        val list = ArrayList<CustomTagMappingItem>()
        // One mapping row per comma-separated roster id. toInt throws on blank or non-numeric
        // parts, such as the empty part in "3,,4".
        tagIdsString.split(",").forEach { tag ->
            list.add(
                CustomTagMappingItem(
                    bookmark = nextPrimaryId,
                    customTagsId = database.getNextOfflineBookmarkTagMappingId(),
                    rosterId = tag.toInt(), team_events_id = gameId
                )
            )
        }
        // Mappings are inserted before the bookmark they point to.
        database.insertCustomTagRosterMappingList(list)
    }
    database.insertBookMarkItem(
        BookmarksItem(
            id = nextPrimaryId,
            uniqueID = preferences.getInt("unique_id", 0),
            userId = preferences.getInt("user_id", 0),
            team_events_id = preferences.getInt("selected_game_id", 0),
            start_time = 0.0,
            sec = startTimeSeconds, primary_tag = saveTag,
            court_view = preferredView,
            // tag_type preference 1/2/3 maps to 3/4/5, anything else to 1
            m_time = when (preferences.getInt("tag_type", 0)) {
                1 -> 3
                2 -> 4
                3 -> 5
                else -> 1
            },
            is_intervals = 0,
            is_offline = 1,
            customTagsIds = tagIdsString
        )
    )
    // The listener is called on the main dispatcher, after both inserts.
    withContext(Dispatchers.Main) {
        mListener?.PlayerAdapter(this@SaveBookmarkCoroutine)
    }
}
