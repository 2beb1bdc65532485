/*
 * Reacts to broadcasts for a tag selection dialog. The mode is fixed when the receiver is built,
 * and it picks the one branch that runs on each receive. The branches read intent extras, call the
 * dialog's rest client and repository, and rebuild tag state through the dialog's adapter and
 * setupTagCollections. They also read the dialog's filterSelection, selectedListIndex,
 * tagCollectionLists and pendingTags to choose which saved list drives filtering. Any mode value
 * without a named constant falls into the custom tag list branch.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import com.garlato.snipbackai.data.PlayBook.GetPlaybookResponse
import com.garlato.snipbackai.data.PlayBook.PlayBookListResponse
import retrofit2.Callback
import app.stats.PlaybackState
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.CustomTagListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TagSyncReceiver(
    val fragment: TagSelectionDialog,
    val mode: Int
) : BroadcastReceiver() {
    
    override fun onReceive(context: Context, intent: Intent) {
        when (mode) {
            MODE_TAG_SYNC -> {
                // The extra is cast straight to PlaybackState. Only STOPPED and PAUSED uncheck the
                // play checkbox; any other state leaves it alone.
                val serviceState = intent.getSerializableExtra("active_device_list") as PlaybackState
                
                when (serviceState) {
                    PlaybackState.STOPPED, PlaybackState.PAUSED -> {
                        (fragment.binding.btnPlay as android.widget.CheckBox).isChecked = false
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
            MODE_TAG_COLLECTION_MAPPING -> {
                // Both mapping requests are started before the collections are rebuilt, and
                // nothing they return is read in this branch.
                fragment.restClient.listOrgCustomTagCollectionMapping()
                fragment.restClient.listTagsWithOrgCustomCollectionMapping()
                fragment.setupTagCollections()
            }
            MODE_NOTIFICATION_REFRESH -> {
                fragment.setupTagCollections()
            }
            MODE_BOOKMARK_INSERTED -> {
                // A missing request_failed extra defaults to true, so the bookmark is used only
                // when the sender marked the request as not failed.
                if (!intent.getBooleanExtra("request_failed", true)) {
                    @Suppress("DEPRECATION")
                    val bookmarkData = intent.getParcelableExtra<BookmarksItem>("inserted_bookmark_info")
                    val bookmarkId = bookmarkData?.id
                    // A null bookmark or id skips the save; otherwise the id is narrowed to Int.
                    if (bookmarkId != null) {
                        fragment.saveTagSelection(bookmarkId.toInt())
                    }
                }
            }
            MODE_PLAYBOOK_REFRESH -> {
                fragment.binding.framePlaybookContainer.visibility = View.GONE
                fragment.binding.tagTypeSelection.visibility = View.VISIBLE
                
                // Call both playbook APIs to refresh data
                fragment.showLoading("Fetching playbook tags...")
                // Each request gets its own PlaybookCallback, mode 2 for the playbook fetch and
                // mode 1 for the organization list, and the loading message is shown before each
                // enqueue.
                fragment.restClient.getPlayBookDataFromPlaybook().enqueue(PlaybookCallback(fragment, 2) as Callback<GetPlaybookResponse>)
                
                fragment.showLoading("Fetching playbook tags...")
                fragment.restClient.getPlayBookDataByOrgId().enqueue(PlaybookCallback(fragment, 1) as Callback<PlayBookListResponse>)
                return
            }
            MODE_REFRESH_ALL -> {
                val tagAdapter = fragment.tagAdapter
                if (tagAdapter != null) {
                    // Any update still running is cancelled before the items, snapshot and tagged
                    // users are cleared and the adapter is told to redraw.
                    if (tagAdapter.updateJob?.isActive == true) {
                        tagAdapter.updateJob?.cancel()
                    }
                    tagAdapter.items.clear()
                    tagAdapter.snapshot.clear()
                    tagAdapter.taggedUsers.clear()
                    tagAdapter.notifyDataSetChanged()
                }
                // The title holder stays visible while tags load on the IO dispatcher and is
                // hidden once the main-thread block runs.
                fragment.binding.titleHolder.visibility = View.VISIBLE
                fragment.setupTagCollections()
                CoroutineScope(Dispatchers.IO).launch {
                    // With NO_FILTER, every stored custom tag is kept; otherwise only tags whose
                    // organizationId equals the dialog's organizationId are kept.
                    val bookmarks = if (fragment.filterSelection == TagSelectionDialog.NO_FILTER) {
                        fragment.repository.getAllCustomTags()
                    } else {
                        fragment.repository.getAllCustomTags().filter { it.organizationId == fragment.organizationId }
                    }
                    CoroutineScope(Dispatchers.Main).launch {
                        fragment.binding.titleHolder.visibility = View.GONE
                        fragment.setupTagCollections()
                        // requireActivity throws when the fragment is not attached, so tags are
                        // submitted only while it is added.
                        if (fragment.isAdded) {
                            fragment.tagAdapter!!.submitTags(fragment.requireActivity(), bookmarks, false, null)
                            fragment.setupTagCollections()
                        }
                    }
                }
            }
            else -> {
                // As in the bookmark branch, an absent flag counts as failed, and then nothing in
                // this branch runs.
                if (!intent.getBooleanExtra("request_failed", true)) {
                    @Suppress("DEPRECATION")
                    val tagList = intent.getParcelableExtra<CustomTagListData>("custom_tag_list_extra")
                    val customTags = tagList?.customTags
                    if (!customTags.isNullOrEmpty()) {
                        val isPlaybookSelected = (fragment.binding.orgTagTitle as android.widget.RadioButton).isChecked
                        val savedTagCollections = fragment.tagCollectionLists
                        val pendingTags = fragment.pendingTags
                        // The checked orgTagTitle radio button takes the list from
                        // tagCollectionLists at filterSelection; otherwise the list comes from
                        // pendingTags at selectedListIndex. Ids are a comma list in which any
                        // entry that does not parse becomes 0, so "4,x,9" gives [4, 0, 9].
                        val pendingIds = if (isPlaybookSelected) {
                            savedTagCollections[fragment.filterSelection].tagIds?.split(",")?.map { it.toIntOrNull() ?: 0 }
                        } else {
                            pendingTags[fragment.selectedListIndex].tagIds?.split(",")?.map { it.toIntOrNull() ?: 0 }
                        }
                        
                        // Only tags from the dialog's organization reach the adapter, and they are
                        // passed along with pendingIds.
                        val orgTags = ArrayList<CustomTag>()
                        for (tag in customTags) {
                            if (tag.organizationId == fragment.organizationId) {
                                orgTags.add(tag)
                            }
                        }
                        
                        fragment.tagAdapter?.submitTags(fragment.requireActivity(), orgTags, false, pendingIds)
                        
                        // Apply other UI updates
                        if ((fragment.binding.orgTagTitle as android.widget.RadioButton).isChecked) {
                            // The radio button is read again and picks the same list as
                            // pendingIds. A null list id falls back to 0, and the dropdown text is
                            // set with filtering turned off.
                            fragment.tagAdapter?.selectedPosition = savedTagCollections[fragment.filterSelection].id ?: 0
                            (fragment.binding.allTagTitle as AutoCompleteTextView).setText(
                                savedTagCollections[fragment.filterSelection].listName,
                                false
                            )
                            val filterIds = savedTagCollections[fragment.filterSelection].tagIds?.split(",")?.map { it.toIntOrNull() ?: 0 }
                            if (filterIds != null) {
                                // If the chosen list has no tagIds, the adapter is not filtered.
                                fragment.tagAdapter?.filterByIds(ArrayList(filterIds as Collection<Int>))
                            }
                        } else {
                            fragment.tagAdapter?.selectedPosition = pendingTags[fragment.selectedListIndex].id ?: 0
                            (fragment.binding.allTagTitle as AutoCompleteTextView).setText(pendingTags[fragment.selectedListIndex].listName, false)
                            val filterIds = pendingTags[fragment.selectedListIndex].tagIds?.split(",")?.map { it.toIntOrNull() ?: 0 }
                            if (filterIds != null) {
                                fragment.tagAdapter?.filterByIds(ArrayList(filterIds as Collection<Int>))
                            }
                        }
                        fragment.setupTagCollections()
                    }
                    
                    // Runs only when the request did not fail; an empty or missing tag list shows
                    // the no-data view.
                    fragment.binding.noData.visibility = if (customTags.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }
    
    /**
     * These are the values for the constructor's mode, and each one selects a single branch of
     * onReceive.
     */
    companion object {
        const val MODE_TAG_SYNC: Int = 0
        const val MODE_TAG_COLLECTION_MAPPING: Int = 1
        const val MODE_NOTIFICATION_REFRESH: Int = 2
        const val MODE_BOOKMARK_INSERTED: Int = 3
        const val MODE_PLAYBOOK_REFRESH: Int = 4
        const val MODE_REFRESH_ALL: Int = 5
    }
}
