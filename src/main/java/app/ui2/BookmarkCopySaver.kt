package app.ui2

import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.data.StatSnipCopyResponse
import retrofit2.Response

/**
 * Stores the bookmark of a copy response and its custom tag mapping.
 */
class BookmarkCopySaver(
    private val response: Response<*>,
    private val fragment: VideoPlayerFragment2
) {
    /**
     * The bookmark insert is skipped when the body, its data or its bookmarks are null.
     */
    suspend fun save() {
        // insert copy bookmark into table
        val responseData = response.body() as StatSnipCopyResponse?
        if (responseData?.data != null) {
            val responseRawBookmarksItem = responseData.data!!.bookmarks
            if (responseRawBookmarksItem != null) {
                fragment.dbRepository?.insertBookMarkItem(responseRawBookmarksItem)
            }
        }

        // This runs even if that insert was skipped. The mapping insert is skipped when any
        // step yields null.
        (response.body() as StatSnipCopyResponse?)?.data?.bookmarks?.customTagMapping?.let {
            fragment.dbRepository?.insertCustomTagRosterMappingList(it as List<CustomTagMappingItem>)
        }
    }
}
