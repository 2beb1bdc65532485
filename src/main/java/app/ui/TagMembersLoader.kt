/*
 * Fills the tag-selection dialog's list. load reads the bookmark and its tag ids from the
 * fragment's repository, then stores a new TagAdapter and PlaybookSelector on the fragment. It
 * picks the selected entry from whichever radio button is checked and chooses a layout manager
 * from orientation and the tablet flag. It then fills the adapter from one of three sources: the
 * chosen collection, the chosen home list, or the tags in no collection. Last, it hands bookmark
 * data to the adapter, switches between the capture and complete buttons, and observes two
 * LiveData sources for the fragment's view lifecycle.
 */
package app.ui

import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.CustomTagsBinding
import app.coroutines.CoroutineScopes
import app.playbook.PlaybookSelector
import app.sorting.SortComparator
import app.ui3.LiveDataObserver
import app.ui4.TagAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.OrganizationItem
import com.garlato.snipbackai.views.SnipbackAutoCompleteTextView

internal class TagMembersLoader(
	private val fragment: TagSelectionDialog,
	private val binding: CustomTagsBinding
) {
	suspend fun load() {
		val bookmarkItem = fragment.repository.getBookmarkById(fragment.bookmarkId)
		val tagIds = bookmarkItem?.customTagId
		// Null when the bookmark is missing or has no tag ids; it reaches the adapter as
		// filterTags further down.
		val existingTagIds = tagIds?.let {
			fragment.repository.getCustomTagByIds(it)
		}
		fragment.tagAdapter = TagAdapter()
		fragment.playbookSelector = PlaybookSelector(fragment.requireActivity())
		fragment.tagAdapter?.setHasStableIds(true)
		fragment.tagAdapter?.selectionEnabled = true
		fragment.playbookSelector?.listener = fragment
		val collections = fragment.tagCollectionLists
		val pendingTags = fragment.pendingTags
		val playBook = (fragment.binding.orgTagTitle as RadioButton).isChecked
		if (!playBook) {
			val searchIndex = (fragment.binding.homeTagTitle as RadioButton).isChecked
			if (searchIndex && !pendingTags.isEmpty()) {
				val selectedIndex = fragment.selectedListIndex
				// An out-of-range index leaves selectedPosition unchanged, and an item with a null
				// id selects 0.
				if (selectedIndex in pendingTags.indices) {
					fragment.tagAdapter?.let { it.selectedPosition = pendingTags[selectedIndex].id ?: 0 }
				}
			}
		} else if (!collections.isEmpty()) {
			val filterIndex = fragment.filterSelection
			if (filterIndex in collections.indices) {
				fragment.tagAdapter?.let {
					val listItem = collections[filterIndex]
					it.selectedPosition = listItem.id ?: 0
				}
			}
		}
		// A detached fragment stops here, after the adapter and selector have been assigned but
		// before any list setup.
		fragment.activity ?: return
		val isPortrait = fragment.activity?.let {
			it.resources != null && it.resources.configuration != null && 
				it.resources.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
		} ?: false
		val recyclerView = binding.customTagRv as RecyclerView
		var layoutManager: RecyclerView.LayoutManager? = null
		// Single column in portrait or on tablets, two staggered columns otherwise
		if (isPortrait || fragment.requireContext().resources.getBoolean(R.bool.isTablet)) {
			layoutManager = LinearLayoutManager(fragment.requireActivity(), RecyclerView.VERTICAL, false)
		} else {
			layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
		}
		recyclerView.setLayoutManager(layoutManager)
		// Stable ids must be set before setAdapter, since RecyclerView rejects the change once the
		// adapter has observers.
		fragment.tagAdapter?.setHasStableIds(true)
		recyclerView.setAdapter(fragment.tagAdapter)
		recyclerView.setHasFixedSize(true)
		fragment.repository.getAllTagLiveCollections().observe(
			fragment.viewLifecycleOwner,
			LiveDataObserver(5, PlaybookListObserver(fragment, 0))
		)
		val collectionsChecked = (fragment.binding.orgTagTitle as RadioButton).isChecked
		val className = fragment.className
		// Only becomes VISIBLE when the tag list is null or empty; it drives the no-data view.
		var visibility = View.GONE
		if (collectionsChecked) {
			if (!collections.isEmpty()) {
				val tagList = fragment.tagList
				if (tagList == null || tagList.isEmpty()) {
					visibility = View.VISIBLE
				} else if (fragment.filterSelection in collections.indices) {
					val selectedCollection = collections[fragment.filterSelection]
					val idsString = selectedCollection.tagIds
					// Unparseable entries become 0, so "3,x,7" yields [3, 0, 7].
					val filteredIds = idsString?.split(",")?.map { it.toIntOrNull() ?: 0 }
					val nonOrgTags = ArrayList<CustomTag>()
					// Tags of the fragment's organization come first; tags of the organization
					// whose name equals the stored user email are appended after them.
					val orgTags = tagList.filter { it.organizationId == fragment.organizationId }
					nonOrgTags.addAll(orgTags.sortedWith(SortComparator(16)))
					// This extra group is added only when is_home_org is false and tag_type is 0,
					// its default.
					if (!fragment.preferences.getBoolean("is_home_org", false) && 
						fragment.preferences.getInt("tag_type", 0) == 0) {
						val organizations = CoroutineScopes.readList(fragment.requireContext(), OrganizationItem::class.java)
						val userEmail = fragment.preferences.getString("user_email", "")
						val matchingOrgs = organizations.filter { it?.name == userEmail }
						if (matchingOrgs.isNotEmpty()) {
							val orgFilteredTags = tagList.filter { it.organizationId == matchingOrgs[0]?.id }
							nonOrgTags.addAll(orgFilteredTags.sortedWith(SortComparator(17)))
						}
					}
					val adapter = fragment.tagAdapter
					val size = tagList.size
					adapter?.submitTags(fragment.requireActivity(), nonOrgTags, false, filteredIds)
					Log.d(className, "showSelectedOrgMembers: total list = $size and show only = ${filteredIds?.size}")
					(fragment.binding.allTagTitle as SnipbackAutoCompleteTextView)
						.setText(collections[fragment.filterSelection].listName, false)
					// The same id string is parsed again and applied through filterByIds after the
					// submit.
					collections[fragment.filterSelection].tagIds?.let { ids ->
						val selectedIds = ids.split(",").map { it.toIntOrNull() ?: 0 }
						fragment.tagAdapter?.filterByIds(selectedIds)
					}
					fragment.setupTagCollections()
				}
				// This branch sets only the no-data view; the list's visibility is left as it was.
				fragment.binding.noData.setVisibility(visibility)
			}
		} else if ((fragment.binding.homeTagTitle as RadioButton).isChecked) {
			if (!pendingTags.isEmpty()) {
				val tagList = fragment.tagList
				if (tagList == null || tagList.isEmpty()) {
					visibility = View.VISIBLE
				} else {
					// This index comes from filterSelection and has no range check, unlike the
					// selectedListIndex check near the top.
					val selectedCollection = pendingTags[fragment.filterSelection]
					val idsString = selectedCollection.tagIds
					val filteredIds = idsString?.split(",")?.map { it.toIntOrNull() ?: 0 }
					val nonOrgTags = ArrayList<CustomTag>()
					val orgTags = tagList.filter { it.organizationId == fragment.organizationId }
					nonOrgTags.addAll(orgTags.sortedWith(SortComparator(14)))
					if (!fragment.preferences.getBoolean("is_home_org", false) && 
						fragment.preferences.getInt("tag_type", 0) == 0) {
						val organizations = CoroutineScopes.readList(fragment.requireContext(), OrganizationItem::class.java)
						val userEmail = fragment.preferences.getString("user_email", "")
						val matchingOrgs = organizations.filter { it?.name == userEmail }
						if (matchingOrgs.isNotEmpty()) {
							val orgFilteredTags = tagList.filter { it.organizationId == matchingOrgs[0]?.id }
							nonOrgTags.addAll(orgFilteredTags.sortedWith(SortComparator(15)))
						}
					}
					val adapter = fragment.tagAdapter
					val size = tagList.size
					adapter?.submitTags(fragment.requireActivity(), nonOrgTags, false, filteredIds)
					Log.d(className, "showHomeTagMembers: total list = $size and show only = ${filteredIds?.size}")
					(fragment.binding.allTagTitle as SnipbackAutoCompleteTextView)
						.setText(pendingTags[fragment.filterSelection].listName, false)
					pendingTags[fragment.filterSelection].tagIds?.let { ids ->
						val selectedIds = ids.split(",").map { it.toIntOrNull() ?: 0 }
						fragment.tagAdapter?.filterByIds(selectedIds)
					}
					fragment.setupTagCollections()
					val recyclerViewVisibility = fragment.binding.customTagRv
					val noDataVisibility = fragment.binding.noData
					// The no-data view is read before it is updated below, so the list is set to
					// GONE (8) or VISIBLE (0) from its earlier state.
					val visibility = if (noDataVisibility.getVisibility() == View.VISIBLE) 8 else 0
					recyclerViewVisibility.setVisibility(visibility)
				}
				// In the else path this is the outer visibility, still GONE; the shadowing
				// visibility inside that block does not reach here.
				fragment.binding.noData.setVisibility(visibility)
			}
		} else {
			val tagList = fragment.tagList
			val noDataState: Int
			if (tagList == null || tagList.isEmpty()) {
				// 0 is View.VISIBLE, so an empty tag list shows the no-data view.
				noDataState = 0
			} else {
				val excludeIds = ArrayList<Int>()
				// Ids of all tags that already belong to a collection
				val collectionIds = ArrayList<Int>()
				val excluded = collections.iterator()
				while (excluded.hasNext()) {
					val item = excluded.next()
					val idsString = item.tagIds
					// Here unparseable entries are dropped instead of becoming 0, so "3,x,7"
					// yields [3, 7].
					val parsed = idsString?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
					collectionIds.addAll(parsed)
				}
				// The second organization id comes from the first pending home list, if one
				// exists.
				val matchingOrgs = pendingTags.firstOrNull()
				val orgId = matchingOrgs?.organizationId
				var myTagIds = fragment.customTagIds
				var result = ArrayList<CustomTag>()
				for (item in tagList) {
					if (item.organizationId == fragment.organizationId || item.organizationId == orgId) {
						result.add(item)
					}
				}
				val nonMatchingTags = result.filter { !collectionIds.contains(it.id) }
				// This appends to the list the fragment exposes as customTagIds, so the additions
				// are visible through the fragment.
				myTagIds.addAll(nonMatchingTags)
				excludeIds.addAll(myTagIds.mapNotNull { it.id })
				val adapter = fragment.tagAdapter
				val size = tagList.size
				// The full tag list is submitted, and excludeIds is passed in the same argument
				// slot that carries filteredIds in the other two modes.
				adapter?.submitTags(fragment.requireActivity(), tagList, false, excludeIds)
				Log.d(className, "showMembersWithoutCollection: total list = $size and show only = ${excludeIds.size}")
				noDataState = 8
			}
			val noDataVisibility = fragment.binding.noData
			noDataVisibility.setVisibility(noDataState)
			val recyclerViewVisibility = fragment.binding.customTagRv
			// The list becomes VISIBLE when no-data is hidden; otherwise it takes the outer
			// visibility, which is GONE here.
			val finalVisibility = if (fragment.binding.noData.getVisibility() != View.VISIBLE) 0 else visibility
			recyclerViewVisibility.setVisibility(finalVisibility)
		}
		fragment.tagAdapter?.let {
			val gameId = fragment.gameId
			// Applied after the adapter has been filled, whichever of the three sources was used.
			it.filterTags = existingTagIds
			it.teamId = fragment.bookmarkId
			it.gameId = gameId
		}
		val showCaptureSnip = fragment.isPreTag
		val buttonLayout = binding.bookMarkCompleteBtn
		val captureSnipButton = binding.bookMarkCaptureSnip
		// INVISIBLE rather than GONE keeps each hidden button's space in the layout, so switching
		// does not shift the other views.
		if (showCaptureSnip) {
			(captureSnipButton as RelativeLayout).setVisibility(View.VISIBLE)
			(buttonLayout as RelativeLayout).setVisibility(View.INVISIBLE)
		} else {
			(captureSnipButton as RelativeLayout).setVisibility(View.INVISIBLE)
			(buttonLayout as RelativeLayout).setVisibility(View.VISIBLE)
		}
		// The second observer uses the same wrapper arguments as the first, but gives
		// PlaybookListObserver the value 1 instead of 0.
		fragment.repository.getLiveData().observe(
			fragment.viewLifecycleOwner,
			LiveDataObserver(5, PlaybookListObserver(fragment, 1))
		)
	}
}
