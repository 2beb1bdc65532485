/*
 * Splits a list of highlights into a visible group and an other-user group, filters both by
 * snipBlockType according to filterMode, and loads the results into two adapters. It runs as a
 * one-argument function, so each new list is passed to invoke, and the four shared constructor
 * lists are rebuilt from scratch on every call. After the lists are shown, any state saved under
 * "minimized_h_reel_info" is applied for a matching reel and then removed. Finally it writes the
 * secondary guideline percent and label visibility into the caller's Ref holders.
 */
package app.ui


import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GuidedListBinding
import app.download2.HighlightReelRestoreData
import app.ui4.SavedItemsAdapter
import com.google.gson.Gson
import com.garlato.snipbackai.data.Highlights
import app.listeners.TagListener
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The Ref parameters are written, not read, so the caller sees the new selection, guide percent
 * and visibility after invoke returns.
 */
internal class HighlightListUpdater(
    private val visibleItems: ArrayList<Highlights>,
    private val otherUserItems: ArrayList<Highlights>,
    private val secondaryFilteredItems: ArrayList<Highlights>,
    private val primaryFilteredItems: ArrayList<Highlights>,
    private val filterMode: Int,
    private val primaryAdapter: SavedItemsAdapter,
    private val secondaryAdapter: SavedItemsAdapter,
    private val primaryBinding: GuidedListBinding,
    private val viewModel: DialogHelper,
    private val guidePercentRef: Ref.FloatRef,
    private val secondaryBinding: GuidedListBinding,
    private val visibleRef: Ref.BooleanRef,
    private val reelIdFilter: Int,
    private val selectedHighlightRef: Ref.ObjectRef<Highlights?>,
    private val playbackController: TagListener,
    private val highlightSelector: HighlightBinder
) : Lambda<Unit>(1), Function1<List<Highlights?>?, Unit> {

    override fun invoke(value: List<Highlights?>?) {
        val items = value
        // A null or empty list takes the else branch and clears all four lists, so the later
        // filtering leaves both adapters empty.
        if (items != null && items.isNotEmpty()) {
            val currentUserItems = ArrayList<Highlights>()
            val otherItems = ArrayList<Highlights>()
            for (item in items) {
                // A null element throws here. Only visibilityType 0 goes straight to the visible
                // group, and every other value is sorted further below.
                val vType = item!!.visibilityType
                if (vType == 0) {
                    currentUserItems.add(item)
                } else {
                    otherItems.add(item)
                }
            }
            // Clearing before refilling keeps repeated invocations from piling up duplicates in
            // the shared lists.
            visibleItems.clear()
            otherUserItems.clear()
            secondaryFilteredItems.clear()
            primaryFilteredItems.clear()
            visibleItems.addAll(currentUserItems)
            val tmp = ArrayList<Highlights>()
            val items2 = ArrayList<Highlights>()
            for (item in otherItems) {
                var uid = item!!.userId
                val currentUserId = viewModel.pageSize
                // Non-zero items whose userId is null or differs from viewModel.pageSize become
                // other-user items.
                if (uid == null || uid != currentUserId) {
                    items2.add(item)
                }
            }
            otherUserItems.addAll(items2)
            val items3 = ArrayList<Highlights>()
            for (item in otherItems) {
                var uid = item!!.userId
                val currentUserId = viewModel.pageSize
                if (uid != null && uid == currentUserId) {
                    items3.add(item)
                }
            }
            // Matching items are set to visibilityType 0 on the shared objects and appended after
            // the original type-0 items. Example: [A(0), B(2, userId equal to pageSize), C(1,
            // other userId)] gives visibleItems [A, B] and otherUserItems [C].
            for (item in items3) {
                item!!.visibilityType = 0
                tmp.add(item)
            }
            visibleItems.addAll(tmp)
        } else {
            visibleItems.clear()
            otherUserItems.clear()
            secondaryFilteredItems.clear()
            primaryFilteredItems.clear()
        }
        // Type 0 always passes. Mode 1 adds 1, mode 2 adds 2, and any other mode adds 3, so
        // filterMode 5 keeps types 0 and 3.
        val typeFilters = when (filterMode) {
            1 -> arrayOf(0, 1)
            2 -> arrayOf(0, 2)
            else -> arrayOf(0, 3)
        }
        val filtered = ArrayList<Highlights>()
        for (item in visibleItems) {
            if (typeFilters.contains(item!!.snipBlockType)) {
                filtered.add(item)
            }
        }
        primaryFilteredItems.addAll(filtered)
        val items4 = ArrayList<Highlights>()
        for (item in otherUserItems) {
            if (typeFilters.contains(item!!.snipBlockType)) {
                items4.add(item)
            }
        }
        secondaryFilteredItems.addAll(items4)
        // Each adapter list is emptied and refilled, then fully refreshed, because the whole
        // content may have changed.
        primaryAdapter.highlights.clear()
        primaryAdapter.highlights.addAll(primaryFilteredItems)
        primaryAdapter.notifyDataSetChanged()
        secondaryAdapter.highlights.clear()
        secondaryAdapter.highlights.addAll(secondaryFilteredItems)
        secondaryAdapter.notifyDataSetChanged()
        // The check uses otherUserItems before filtering, so the first label and list stay visible
        // even when secondaryFilteredItems is empty. The guideline moves to 0.9 when they are
        // hidden and to 0.55 otherwise.
        if (otherUserItems.isEmpty()) {
            primaryBinding.firstLabel.visibility = View.GONE
            primaryBinding.firstList.visibility = View.GONE
            primaryBinding.splitGuideline.setGuidelinePercent(0.9f)
        } else {
            primaryBinding.firstLabel.visibility = View.VISIBLE
            primaryBinding.firstList.visibility = View.VISIBLE
            primaryBinding.splitGuideline.setGuidelinePercent(0.55f)
        }
        // Restore the state saved when the highlight reel was minimized
        val savedInfo = viewModel.prefs.getString("minimized_h_reel_info", null)
        if (savedInfo != null) {
            val restoreData = Gson().fromJson(savedInfo, HighlightReelRestoreData::class.java)
            // Saved state for a different reel is not applied, but it is still removed below.
            if (reelIdFilter == restoreData.reelId) {
                val wasPlaying = restoreData.isHighlightOpen
                var searchText = restoreData.searchText
                val highlightId = restoreData.highlightId
                // The id is searched only in visibleItems. If nothing matches,
                // selectedHighlightRef becomes null and the search text is not restored.
                if (wasPlaying) {
                    var selected: Highlights? = null
                    for (item in visibleItems) {
                        var id = item!!.id
                        if (id != null && id == highlightId) {
                            selected = item
                            break
                        }
                    }
                    selectedHighlightRef.element = selected
                    selected?.let {
                        highlightSelector.bind(it)
                        primaryBinding.searchField.setText(searchText)
                    }
                } else {
                    // The header click, search text and filters are applied only when saved items
                    // or saved text exist. The radio option is restored in either case.
                    if (!restoreData.items.isEmpty() || searchText.length > 0) {
                        primaryBinding.headerText.performClick()
                        primaryBinding.searchField.setText(searchText)
                        playbackController.applyFilters()
                    }
                    if (restoreData.secondOptionChecked) {
                        primaryBinding.optionTwo.isChecked = true
                    } else {
                        primaryBinding.optionOne.isChecked = true
                    }
                }
            }
            // Removing the key makes the restore one-shot, so later invocations skip it.
            viewModel.prefs.edit().apply {
                remove("minimized_h_reel_info")
                apply()
            }
        }
        // These values are read from secondaryBinding, not the primaryBinding guideline set above.
        // The cast throws if its layout params are not ConstraintLayout.LayoutParams.
        guidePercentRef.element =
            (secondaryBinding.splitGuideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent
        visibleRef.element = secondaryBinding.firstLabel.visibility == View.VISIBLE
    }
}
