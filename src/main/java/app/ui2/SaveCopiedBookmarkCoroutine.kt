/*
 * Stores a copied bookmark from the response, then its tag mappings; each step is skipped when the
 * body, data, bookmark or repository is null.
 */
package app.ui2

import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.data.StatSnipCopyResponse
import retrofit2.Response

suspend fun VideoPlayerFragment.saveCopiedBookmarkCoroutine(
    response: Response<StatSnipCopyResponse>
) {
    response.body()?.data?.bookmarks?.let { repository?.insertBookMarkItem(it) }
    (response.body()?.data?.bookmarks?.customTagMapping as List<CustomTagMappingItem>?)?.let { repository?.insertCustomTagRosterMappingList(it) }
}
