/*
 * Fills the tag selection dialog's list for one bookmark. It first reads the bookmark and its
 * custom tags from the dialog's repository on the caller's coroutine context, then switches to the
 * main thread to update the views and the tag adapter. Every input is read from the dialog's
 * fields, so repository, bookmarkId, tagList, tagCollectionLists and filterSelection must be set
 * before load runs.
 */
package app.ui

import android.widget.AutoCompleteTextView
import android.view.View
import com.garlato.snipbackai.data.CustomTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookmarkTagLoader(private val fragment: TagSelectionDialog) {

    suspend fun load() {
        val repository = fragment.repository
        val teamId = fragment.bookmarkId

        val bookmark = repository.getBookmarkById(teamId)
        // Stays null when the bookmark is missing or has no customTagId, and is then handed to the
        // adapter as null.
        var filterTags: List<CustomTag>? = null
        bookmark?.let { item ->
            filterTags = item.customTagId?.let { fragment.repository.getCustomTagByIds(it) }
        }

        withContext(Dispatchers.Main) {
            val list = fragment.tagList
            val binding = fragment.binding
            // A null or empty tag list shows the noData view and never touches the adapter.
            if (list.isNullOrEmpty()) {
                binding.noData.visibility = View.VISIBLE
                binding.titleHolder.visibility = View.GONE
            } else {
                // filterSelection must be a valid index into tagCollectionLists, or this throws.
                val filter = fragment.tagCollectionLists[fragment.filterSelection].tagIds
                // Pieces that are not numbers become 0, so "3,x,7" gives [3, 0, 7]. A null tagIds
                // gives a null filter.
                val filterIds = filter?.split(",")?.map { it.toIntOrNull() ?: 0 }

                val organizationTags = list.filter {
                    it.organizationId != null && it.organizationId == fragment.organizationId
                }
                fragment.tagAdapter?.submitTags(fragment.requireActivity(), list, false, filterIds)
                (binding.allTagTitle as AutoCompleteTextView).setText(fragment.tagCollectionLists[fragment.filterSelection].listName, false)
                // The same ids are applied again through filterByIds after submitTags.
                fragment.tagCollectionLists[fragment.filterSelection].tagIds?.let { ids ->
                    fragment.tagAdapter?.filterByIds(ids.split(",").map { it.toIntOrNull() ?: 0 })
                }
                fragment.tagAdapter?.let { adapter ->
                    adapter.filterTags = filterTags
                    adapter.teamId = fragment.bookmarkId
                    adapter.gameId = fragment.gameId
                }
                binding.noData.visibility = View.GONE
                // titleHolder ends hidden in both branches.
                binding.titleHolder.visibility = View.GONE
            }
        }
    }
}
