/*
 * Handles broadcasts for a tag-selection screen, and the action code given to the constructor
 * decides how each intent is read. A playback state can uncheck the play toggle. The two refresh
 * codes re-request tag data and reload the collections. A saved bookmark triggers saving its
 * selected tags. Any other code rebuilds the tag list from a delivered tag payload. All work goes
 * through the fragment's fields and binding, and `binding` must be non-null when a branch uses it.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTagListData
import app.stats.PlaybackState

/**
 * The action code is fixed at construction, so each kind of broadcast needs its own receiver
 * instance.
 */
class TagBroadcastReceiver(private val fragment: CustomTagSelectionFragment, private val action: Int) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Only the fallback branch assigns this, using it to carry the parsed id list into
        // filterByIds.
        var tagFilterIds: List<Int>
        when (action) {
            0 -> {
                // The cast has no null check, so an intent without this extra, or with a value of
                // another type, throws here.
                val playerState =
                    intent.getSerializableExtra("active_device_list") as PlaybackState
                // Only STOPPED and PAUSED act, by unchecking the play toggle; every other state
                // leaves the toggle unchanged.
                when (playerState) {
                    PlaybackState.STOPPED, PlaybackState.PAUSED -> {
                       fragment.binding!!.btnPlay.isChecked = false

                    }
                    else ->{

                    }
                }
            }
            // Codes 1 and 2 run the same three calls in the same order: the two listing requests
            // first, then loadTagCollections.
            1 -> { // Refresh stale tag list
                fragment.restClient.listOrgCustomTagCollectionMapping()
                fragment.restClient.listTagsWithOrgCustomCollectionMapping()
                fragment.loadTagCollections()
            }
            2 -> { // Refresh stale tags/collection
                fragment.restClient.listOrgCustomTagCollectionMapping()
                fragment.restClient.listTagsWithOrgCustomCollectionMapping()
                fragment.loadTagCollections()
            }
            3 -> {
                // The default is true, so an intent without the flag counts as failed and nothing
                // is saved.
                val requestFailed: Boolean = intent.getBooleanExtra("request_failed", true)

                if (!requestFailed) {
                    val bookmarksItem: BookmarksItem? =
                        intent.getParcelableExtra("inserted_bookmark_info")

                    // A missing bookmark or a null id skips saving without any message.
                    if (bookmarksItem?.id != null) {
                        fragment.saveSelectedTags(bookmarksItem.id!!)
                    }
                }

            }
            else -> {
                // The same default applies here, and on failure the no-data view keeps whatever
                // visibility it already had.
                val requestFailed: Boolean = intent.getBooleanExtra("request_failed", true)
                if (!requestFailed) {

                    val customTags =
                        intent.getParcelableExtra<CustomTagListData>("custom_tag_list_extra")?.customTags
                    val noDataBinding = fragment.binding!!
                    // An absent or empty tag list shows the no-data view and skips every list
                    // update below.
                    if (!customTags.isNullOrEmpty()) {
                        val filterMode = fragment.binding!!.imageBtnStop2.isChecked
                        val collectionsList = fragment.tagCollections
                        val tagsList = fragment.customTagListItems
                        // When imageBtnStop2 is checked, the id string comes from the collection
                        // at filterSelection; otherwise it comes from the list at tagFilterMode,
                        // and either index must be in range. Entries that are not numbers become
                        // 0, so "3,x,7" gives [3, 0, 7], and a null tagIds gives null.
                        val tagIdsList = if(filterMode)
                        {
                            collectionsList[fragment.filterSelection].tagIds?.let {
                                it.split(",").map { t -> t.toIntOrNull()?:0 }
                            }
                        } else {
                            tagsList[fragment.tagFilterMode].tagIds?.let {
                                it.split(",").map { t -> t.toIntOrNull()?:0 }
                            }
                        }

                        // Only tags whose organizationId equals the fragment's are submitted.
                        val fCustomTags = customTags.filter { tag -> tag.organizationId == fragment.organizationId
                        }

                        fragment.tagListAdapter?.submitTags(fragment.requireActivity(), fCustomTags,
                            false, tagIdsList)

                        // The same toggle picks the entry that supplies the selected position (its
                        // id, or 0) and the title; passing false to setText keeps the title field
                        // from filtering its dropdown.
                        if (fragment.binding!!.imageBtnStop2.isChecked){

                            fragment.tagListAdapter?.selectedPosition = collectionsList[fragment.filterSelection].id?:0
                            fragment.binding!!.allTagTitle.setText(collectionsList[fragment.filterSelection].listName, false)
                            collectionsList[fragment.filterSelection].tagIds?.let {
                                tagFilterIds = it.split(",").map { t -> t.toIntOrNull()?:0 }
                                // Filtering runs only when the chosen entry has an id string;
                                // otherwise the list stays as it was submitted.
                                fragment.tagListAdapter?.filterByIds(tagFilterIds)
                            }
                        }
                        else {
                            fragment.tagListAdapter?.selectedPosition = tagsList[fragment.tagFilterMode].id?:0
                            fragment.binding!!.allTagTitle.setText(tagsList[fragment.tagFilterMode].listName, false)
                            tagsList[fragment.tagFilterMode].tagIds?.let {
                                tagFilterIds = it.split(",").map { t -> t.toIntOrNull()?:0 }
                                fragment.tagListAdapter?.filterByIds(tagFilterIds)
                            }
                        }

                        fragment.loadTagCollections()
                        noDataBinding.noData.visibility = View.GONE
                    }
                    else {
                        noDataBinding.noData.visibility = View.VISIBLE
                    }
                }
            }
        }

    }
}
