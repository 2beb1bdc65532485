/*
 * Builds the tag list for the bookmark picker. It loads the bookmark's own tags, puts a new
 * TagAdapter on the fragment's RecyclerView and subscribes it to the live tag table. The
 * fragment's toggles pick the source: with imageBtnStop2 checked, the collection at
 * filterSelection; with homeTagTitle checked, the home list at tagFilterMode; otherwise every
 * selected tag, keyed from tagCollectionSnapshot. The fragment holds all inputs and outputs: the
 * adapter, the snapshot, and the noData, title and button views. The adapter is stored first and
 * gets the bookmark id, game id and bookmark tags last.
 */
package app.ui2

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentCustomTagSelectionBinding
import app.ui4.TagAdapter
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTag

/**
 * Sets up the tag list of [CustomTagSelectionFragment] for the current bookmark.
 */
class TagSelectionSetup(
    private val fragment: CustomTagSelectionFragment,
    private val binding: FragmentCustomTagSelectionBinding
) {
    /**
     * Call only while the fragment's view exists, because binding is read with !! and the observer
     * is bound to viewLifecycleOwner.
     */
    suspend fun apply() {
        val bookmarkData: BookmarksItem? =
            fragment.database.getBookmarkById(fragment.bookmarkId)
        // Stays null when the bookmark is missing or has no customTagId, and that null later
        // becomes the adapter's filterTags.
        val bookmarkTagList = bookmarkData?.customTagId?.let {
            fragment.database.getCustomTagByIds(it)
        }
        // A new adapter replaces the old one on every call, before the detached check below. An
        // early return therefore leaves this adapter on the fragment without attaching it to the
        // list.
        fragment.tagListAdapter = TagAdapter().also { adapter ->
            adapter.setHasStableIds(true)
            adapter.loading = true
        }

        val isAllSelected = fragment.binding!!.imageBtnStop2.isChecked
        val homeTagItems = fragment.customTagListItems
        val allTagItems = fragment.tagCollections

        if (isAllSelected) {
            if (allTagItems.isNotEmpty() && fragment.filterSelection >= 0 && fragment.filterSelection < allTagItems.size) {
                // The value stored is the chosen collection's id (0 when null), not its index. For
                // example, a filterSelection of 2 stores allTagItems[2].id.
                fragment.tagListAdapter?.selectedPosition = allTagItems[fragment.filterSelection].id ?: 0
            }
        } else if (fragment.binding!!.homeTagTitle.isChecked) {
            if (homeTagItems.isNotEmpty() && fragment.tagFilterMode >= 0 && fragment.tagFilterMode < homeTagItems.size) {
                fragment.tagListAdapter?.selectedPosition = homeTagItems[fragment.tagFilterMode].id ?: 0
            }
        }
        // Nothing more to set up once the fragment is detached
        fragment.activity ?: return
        // A vertical, non-reversed list.
        binding.customTagRv.layoutManager = LinearLayoutManager(
            fragment.requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        fragment.tagListAdapter?.setHasStableIds(true)
        binding.customTagRv.apply {
            adapter = fragment.tagListAdapter
            setHasFixedSize(true)
        }
        // The observer is tied to the view lifecycle, so LiveData stops delivering to it when the
        // view is destroyed.
        fragment.database.getAllLiveTags().observe(fragment.viewLifecycleOwner) { tags ->
            fragment.onLiveTagsChanged(tags)
        }
        when {
            fragment.binding!!.imageBtnStop2.isChecked -> {
                if (allTagItems.isNotEmpty() && fragment.filterSelection in allTagItems.indices) {
                    if (fragment.getSelectedTags() != null && fragment.getSelectedTags()?.isNotEmpty() == true) {
                        val filterTags = fragment.getSelectedTags()!!
                        // An empty or non-numeric entry becomes 0 rather than being dropped, so
                        // "3,,5" yields [3, 0, 5]. The result is null when tagIds is null.
                        val keys =
                            allTagItems[fragment.filterSelection].tagIds?.split(",")
                                ?.map { it.toIntOrNull() ?: 0 }
                        val orderedTags = mutableListOf<CustomTag>()
                        // The organization's tags come first in id order; tags of any other
                        // organization are dropped here.
                        orderedTags.addAll(
                            filterTags.filter { it.organizationId == fragment.organizationId }
                                .sortedBy { it.id })
                        // The second group is added only when is_home_org is false and tag_type is
                        // 0.
                        if (!fragment.preferences
                                .getBoolean("is_home_org", false) && fragment.preferences
                                .getInt("tag_type", 0) == 0
                        ) {
                            // Among the user's organizations, only those whose name equals the
                            // stored user_email qualify. Only the first match's tags are appended,
                            // also in id order.
                            val organizationList =
                                fragment.database.getOrganizationListByUserId(fragment.preferences.getInt("user_id", 0))
                                .filter { it?.name == fragment.preferences
                                    .getString("user_email", "") }
                            if (organizationList.isNotEmpty()) {
                                orderedTags.addAll(
                                    filterTags.filter { it.organizationId == organizationList.get(
                                        0
                                    )?.id }
                                        .sortedBy { it.id })
                            }
                        }
                        fragment.tagListAdapter?.submitTags(
                            fragment.requireActivity(),
                            orderedTags,
                            false,
                            keys
                        )
                        // The false argument is passed to AutoCompleteTextView.setText, where it
                        // suppresses filtering of the dropdown.
                        fragment.binding!!.allTagTitle.setText(
                            allTagItems[fragment.filterSelection].listName,
                            false
                        )
                        // Narrows the adapter to the collection's ids, parsed the same way as
                        // keys.
                        allTagItems[fragment.filterSelection].tagIds?.split(",")
                            ?.map { it.toIntOrNull() ?: 0 }
                            ?.let { ids -> fragment.tagListAdapter?.filterByIds(ids) }
                        fragment.loadTagCollections()
                        fragment.binding!!.noData.isVisible = false
                    } else {
                        // noData is only touched when filterSelection indexes a collection.
                        // Otherwise it keeps its previous state.
                        fragment.binding!!.noData.isVisible = true
                    }
                }
            }

            fragment.binding!!.homeTagTitle.isChecked -> {
                if (homeTagItems.isNotEmpty() && fragment.tagFilterMode in homeTagItems.indices) {
                    if (fragment.getSelectedTags() != null && fragment.getSelectedTags()?.isNotEmpty() == true) {
                        // Same steps as the collection branch above; only the list and index
                        // differ.
                        val filterTags = fragment.getSelectedTags()!!
                        // These keys and the title index homeTagItems by tagFilterMode.
                        val keys =
                            homeTagItems[fragment.tagFilterMode].tagIds?.split(",")
                                ?.map { it.toIntOrNull() ?: 0 }
                        val orderedTags = mutableListOf<CustomTag>()
                        orderedTags.addAll(
                            filterTags.filter { it.organizationId == fragment.organizationId }
                                .sortedBy { it.id })
                        if (!fragment.preferences
                                .getBoolean("is_home_org", false) && fragment.preferences
                                .getInt("tag_type", 0) == 0
                        ) {
                            val organizationList =
                                fragment.database.getOrganizationListByUserId(fragment.preferences.getInt("user_id", 0))
                                .filter { it?.name == fragment.preferences
                                    .getString("user_email", "") }
                            if (organizationList.isNotEmpty()) {
                                orderedTags.addAll(
                                    filterTags.filter { it.organizationId == organizationList.get(
                                        0
                                    )?.id }
                                        .sortedBy { it.id })
                            }
                        }
                        fragment.tagListAdapter?.submitTags(
                            fragment.requireActivity(),
                            orderedTags,
                            false,
                            keys
                        )
                        fragment.binding!!.allTagTitle.setText(
                            homeTagItems[fragment.tagFilterMode].listName,
                            false
                        )
                        homeTagItems[fragment.tagFilterMode].tagIds?.split(",")
                            ?.map { it.toIntOrNull() ?: 0 }
                            ?.let { ids -> fragment.tagListAdapter?.filterByIds(ids) }
                        fragment.loadTagCollections()
                        fragment.binding!!.noData.isVisible = false
                    } else {
                        fragment.binding!!.noData.isVisible = true
                    }
                }
            }

            else -> {
                val currentTags = fragment.getSelectedTags()
                if (currentTags?.isNotEmpty() == true) {
                    val allFilterKeys = mutableListOf<Int>()
                    // Here non-numeric entries are dropped, so "3,,5" gives [3, 5], unlike the
                    // keys of the two branches above.
                    fragment.tagCollections.forEach { collection ->
                        collection.tagIds?.split(",")
                            ?.mapNotNull { it.toIntOrNull() }
                            ?.let { allFilterKeys.addAll(it) }
                    }

                    val cTagKeys = fragment.customTagListItems.flatMap {
                        it.tagIds?.split(",")?.mapNotNull {
                            it.toIntOrNull()
                        } ?: emptyList()
                    }

                    val allKeys = cTagKeys + allFilterKeys

                    // The organization of the first home list. When customTagListItems is empty
                    // this is null, and tags with a null organizationId then pass the filter
                    // below.
                    val orgInProgress = fragment.customTagListItems.firstOrNull()?.organizationId

                    // Include the user's organization tags and the listed organization's tags
                    // that are not already part of a collection
                    currentTags.filter {
                        it.organizationId == fragment.organizationId ||
                        it.organizationId == orgInProgress
                    }
                        .filterNot { allKeys.contains(it.id) }
                        .let { fragment.tagCollectionSnapshot.addAll(it) }
                    // tagCollectionSnapshot is only ever appended to here, so these keys also
                    // include tags added by any earlier call.
                    val keys = mutableListOf<Int>()
                    keys.addAll(fragment.tagCollectionSnapshot.mapNotNull { it.id })
                    // All selected tags are submitted, not just the filtered ones; the filter only
                    // decides which ids become keys.
                    fragment.tagListAdapter?.submitTags(
                        fragment.requireActivity(),
                        currentTags,
                        false,
                        keys
                    )
                    fragment.binding!!.noData.isVisible =
                        false
                } else {
                    fragment.binding!!.noData.isVisible =
                        true
                }
            }
        }
        // Set after the tags are submitted, so the adapter receives the bookmark id, game id and
        // bookmark tags last.
        fragment.tagListAdapter?.apply {
            teamId = fragment.bookmarkId
            filterTags = bookmarkTagList
            this.gameId = fragment.gameId
        }
        // INVISIBLE keeps the hidden button's space, so the layout does not shift between the two
        // modes.
        if (fragment.isPreTag) {
            binding.bookMarkCompleteBtn.visibility = View.INVISIBLE
            binding.bookMarkCaptureSnip.visibility = View.VISIBLE
        } else {
            binding.bookMarkCaptureSnip.visibility = View.INVISIBLE
            binding.bookMarkCompleteBtn.visibility = View.VISIBLE
        }
    }
}
