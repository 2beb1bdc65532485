/*
 * Saves the bookmarks from a copy response into the fragment's repository, then their custom tag
 * mappings; each step is skipped when the body, any field along the way, or dbRepository is null.
 */
package app.ui2

import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.data.StatSnipCopyResponse
import retrofit2.Response

private suspend fun TabletVideoPlayerFragment.syncBookmarks(response: Response<StatSnipCopyResponse>) {
    response.body()?.data?.bookmarks?.let { bookmarks ->
        dbRepository?.insertBookMarkItem(bookmarks)
    }
    response.body()?.data?.bookmarks?.customTagMapping?.let { mapping ->
        dbRepository?.insertCustomTagRosterMappingList(
            mapping as List<CustomTagMappingItem>
        )
    }
}
