/*
 * Runs one of many unrelated single-argument callbacks, chosen by caseId and applied to the
 * captured target object. invoke(Any?) casts the argument. For some cases it computes a value
 * directly: a match predicate, an element's string form, a substring or a checked exception copy.
 * Other cases forward to one of four helpers grouped by argument type: loaded lists go to
 * fragments and adapters, a Context shows a loading dialog or pops the back stack, a Boolean
 * toggles an overlay window's focusability, and a Throwable resumes a continuation or cancels a
 * token. Each helper switches again on the same caseId, so target must be the type that branch
 * casts to, or a ClassCastException is thrown.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.controller.SnipCollectionDashboardFragment
import com.google.android.gms.nearby.connection.Payload
import app.upload.SnipsComparator
import app.overlay.BaseballScoreboardOverlay
import app.overlay.DefaultGameScoreboardOverlay
import app.overlay.FloatingCommentOverlay
import app.overlay.FootballScoreboardOverlay
import app.overlay.ScoreboardOverlay
import app.overlay.TennisScoreboardDialog
import app.overlay.VolleyballScoreDialog
import app.overlay.WeightliftingResultDialog
import app.playbook.PlaybookDashboardFragment
import app.playbook.PlaybookFolderModel
import app.adapter.MultiTypeAdapter
import app.ui.FullScreenProgressDialog
import app.ui2.BookmarkerFragment
import app.ui2.CreateTeamFragment
import app.ui2.CustomTagSelectionFragment
import app.ui2.LocallySavedGamesFragment
import app.ui2.SettingsFragment
import app.ui2.SnapshotGalleryFragment
import app.ui2.SortComparator
import app.ui2.UpdateProfileFragment
import app.ui4.SnipsAdapter
import com.google.android.gms.tasks.CancellationTokenSource
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.CurrentJerseyEdits
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.PlayBook.Playbook
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.SnapshotCaptureData
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.services.UploadPendingSnipService
import com.garlato.snipbackai.views.WindowContentLayout
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * target and caseId are fixed at construction and are the only state. Side-effect cases return
 * Unit, cases 2 and 11 return Boolean, cases 22 and 23 return String, and case 25 returns a
 * Throwable or null.
 */
class ActionCallback(val target: Any?, val caseId: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Routing: 0, 3, 4, 5, 8, 10 and 12 go to invoke(List); 1, 7 and 9 go to showLoadingOrPop;
        // 14 to 21 go to setFocusable; 24 and any id from 26 up go to invoke(Throwable).
        return when (caseId) {
            0 -> invoke(p1 as List<Any>?) as Unit
            1 -> showLoadingOrPop(p1 as Context) as Unit
            // Predicate that is true when the jersey edit belongs to the captured player, for
            // example playerId 12 against a player with id 12.
            2 -> (p1 as CurrentJerseyEdits).playerId == (target as Players).id
            3 -> invoke(p1 as List<Any>?) as Unit
            4 -> invoke(p1 as List<Any>?) as Unit
            5 -> invoke(p1 as List<Any>?) as Unit
            6 -> {
                // Releases what the payload holds open (file descriptor or stream pipe).
                (target as Payload).close()
                Unit
            }
            7 -> showLoadingOrPop(p1 as Context) as Unit
            8 -> invoke(p1 as List<Any>?) as Unit
            9 -> showLoadingOrPop(p1 as Context) as Unit
            10 -> invoke(p1 as List<Any>?) as Unit
            // True when the service has already recorded this snip's id among completed uploads.
            11 -> (target as UploadPendingSnipService).completedUploads.contains(
                (p1 as SnipsItem).id
            )
            12 -> invoke(p1 as List<Any>?) as Unit
            13 -> {
                (target as Ref.BooleanRef).element = true
                Unit
            }
            14 -> setFocusable(p1 as Boolean) as Unit
            15 -> setFocusable(p1 as Boolean) as Unit
            16 -> setFocusable(p1 as Boolean) as Unit
            17 -> setFocusable(p1 as Boolean) as Unit
            18 -> setFocusable(p1 as Boolean) as Unit
            19 -> setFocusable(p1 as Boolean) as Unit
            20 -> setFocusable(p1 as Boolean) as Unit
            21 -> setFocusable(p1 as Boolean) as Unit
            // When a collection contains itself, that element is rendered as a fixed label, which
            // avoids recursing into the collection's own toString.
            22 -> if (p1 === target) "(this Collection)" else p1.toString()
            // The range end is inclusive, so "scoreboard" with 0..4 gives "score". A range past
            // the text length throws.
            23 -> (target as CharSequence).substring(p1 as IntRange)
            24 -> invoke(p1 as Throwable) as Unit
            25 -> {
                val exception = p1 as Throwable
                val copyFactory = target as (Throwable) -> Throwable
                // The copy is only used if it still carries the original message
                runCatching {
                    val copy = copyFactory(exception)
                    // Worked cases for original message "boom": a copy with message "boom" is
                    // kept, and so is a copy whose message equals the original's toString(). A
                    // copy with a null message yields null. Any exception thrown by the factory
                    // also yields null through runCatching.
                    if (exception.message != copy.message && copy.message != exception.toString()) null else copy
                }.getOrNull()
            }
            // Case 26 was kotlinx-coroutines' internal lazy-state reset merged into this class; no app
            // file builds it, so it is not kept here.
            else -> invoke(p1 as Throwable) as Unit
        }
    }

    /**
     * The error itself is ignored. Every caseId other than 24 ends here in cancel(),
     * including ids above 26 routed by the outer else. A Continuation may be resumed only once, so
     * case 24 must fire at most once per target.
     */
    fun invoke(e: Throwable) {
        when (caseId) {
            24 -> (target as Continuation<Unit>).resume(Unit)
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    /**
     * Applies a freshly loaded list to the target. Only cases 0, 3, 4, 5, 8, 10 and 12 reach here,
     * so the else branch handles case 12. Null handling differs: cases 0, 8 and 10 require a
     * non-null list, case 5 treats null as empty, case 4 ignores null or empty, case 3 stores it
     * as is, and case 12 reads null as "still loading".
     */
    fun invoke(list: List<Any>?) {
        when (caseId) {
            0 -> (target as SnipsAdapter).setSnips(list!!)
            3 -> {
                val fragment = target as CreateTeamFragment
                val settings = list as List<DefaultSetting>?
                fragment.team?.default_settings = settings
                if (!settings.isNullOrEmpty()) {
                    // The setup type comes from the first setting's category and falls back to 1
                    // when the team or the category is null.
                    fragment.setupType = fragment.team?.default_settings?.firstOrNull()?.category ?: 1
                    // The spinner position is the index of that category within the lazily loaded
                    // category list.
                    val position = (fragment.gameCategoriesLazy.value as List<*>).indexOf(
                        fragment.dbRepository.getGameCategoriesById(fragment.setupType)
                    )
                    fragment.binding!!.categorySpinner.setSelection(position)
                }
            }
            // A null or empty result leaves the current tag selection untouched.
            4 -> if (!list.isNullOrEmpty()) {
                val fragment = target as CustomTagSelectionFragment
                // Clearing and then adding replaces the selection in place, so other holders of
                // the same list see the new tags. When getSelectedTags() returns null, nothing
                // changes.
                fragment.getSelectedTags()?.clear()
                fragment.getSelectedTags()?.addAll(list as List<com.garlato.snipbackai.data.CustomTag>)
            }
            5 -> {
                val fragment = target as LocallySavedGamesFragment
                // Treating null as empty makes a failed or absent load show the empty view.
                val games = (list ?: emptyList()) as List<GameItem>
                fragment.games = games
                val adapter = fragment.gameListAdapter
                // The adapter's backing list is replaced in place and then fully refreshed. When
                // no adapter exists yet, only fragment.games is updated.
                adapter?.also {
                    val items = it.items
                    items.clear()
                    items.addAll(games)
                    it.notifyDataSetChanged()
                }
                // The empty view is shown when there are no games and hidden otherwise.
                if (fragment.games.isEmpty()) {
                    val emptyView = (fragment.binding!!.noData as TextView?)
                    emptyView?.visibility = View.VISIBLE
                } else {
                    (fragment.binding!!.noData as TextView?)?.visibility = View.GONE
                }
            }
            8 -> {
                val fragment = target as SnapshotGalleryFragment
                val snapshots = list!! as List<SnapshotCaptureData>
                fragment.snapshots = snapshots
                // Collects the game ids of the snapshots that have one.
                val gameIds = ArrayList<Int>()
                for (snapshot in snapshots) {
                    val gameId = snapshot.gameId
                    if (gameId != null) {
                        gameIds.add(gameId)
                    }
                }
                // Dedupes and sorts the ids, so snapshots with gameIds 7, 3, null, 7 give [3, 7].
                val distinctGameIds = gameIds.distinct().sorted()
                fragment.gameIds = distinctGameIds
                // The spinner is rebuilt only when at least one snapshot has a game. Otherwise the
                // previous spinner adapter stays.
                if (distinctGameIds.isNotEmpty()) {
                    val games = fragment.repository.getGamesByGameIds(fragment.gameIds ?: emptyList())
                    val gameNames = games.sortedWith(SortComparator(22)).mapTo(ArrayList()) { it.name }
                    // "All Games" is inserted at position 0, so spinner position i > 0 maps to
                    // gameNames[i] in SortComparator(22) order.
                    gameNames.add(0, "All Games")
                    val spinnerAdapter = MultiTypeAdapter(fragment.requireContext(), gameNames)
                    (fragment.binding.gameSpinner as Spinner).adapter = spinnerAdapter
                }
                (fragment.binding.snapshotPager as ViewPager2).visibility = View.GONE
                // The pager is hidden in both branches. Only the grid is made visible here.
                if (snapshots.isNotEmpty()) {
                    (fragment.binding.snapshotList as RecyclerView).visibility = View.VISIBLE
                    val sortedSnapshots = snapshots.sortedWith(SortComparator(21))
                    // One grid column per 100sdp of screen width
                    val spanCount = fragment.resources.displayMetrics.widthPixels /
                        fragment.resources.getDimension(R.dimen._100sdp).toInt()
                    val gridAdapter = fragment.gridAdapter
                    // Both snapshot lists are reset to the same sorted contents before the grid
                    // redraws.
                    gridAdapter.allSnapshots.clear()
                    gridAdapter.visibleSnapshots.clear()
                    gridAdapter.allSnapshots.addAll(sortedSnapshots)
                    gridAdapter.visibleSnapshots.addAll(sortedSnapshots)
                    gridAdapter.listener = fragment
                    gridAdapter.notifyDataSetChanged()
                    val binding = fragment.binding
                    // The pager receives the same sorted list as the grid, so index i in the grid
                    // and index i in the pager refer to the same snapshot.
                    fragment.pagerAdapter.setSnapshots(sortedSnapshots)
                    (binding.snapshotPager as ViewPager2).orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    (binding.snapshotPager as ViewPager2).adapter = fragment.pagerAdapter
                    (binding.snapshotList as RecyclerView).layoutManager =
                        GridLayoutManager(fragment.requireContext(), spanCount, GridLayoutManager.VERTICAL, false)
                    (binding.snapshotList as RecyclerView).adapter = fragment.gridAdapter
                    (binding.emptyText as TextView).visibility = View.GONE
                } else {
                    (fragment.binding.emptyText as TextView).visibility = View.VISIBLE
                    (fragment.binding.snapshotList as RecyclerView).visibility = View.GONE
                }
            }
            10 -> {
                val fragment = target as PlaybookDashboardFragment
                // Each playbook is wrapped as a type 0 folder model. These wrappers are used only
                // when no playbook is open.
                val folders = ArrayList<PlaybookFolderModel>()
                for (playbook in list!! as List<Playbook>) {
                    folders.add(PlaybookFolderModel(playbook, 0, null, 8))
                }
                val currentPlaybook = fragment.currentPlaybook
                // While a playbook is open, the loaded list is ignored. The children of its
                // type_id are fetched from the repository and inserted at selectedPosition; a null
                // type_id yields null children.
                if (currentPlaybook != null) {
                    val typeId = currentPlaybook.type_id
                    val children = if (typeId != null) {
                        fragment.getRepository().getPlaybooksByParentId(typeId.toInt())
                    } else {
                        null
                    }
                    fragment.adapter?.updateItems(
                        PlaybookFolderModel(null, 1, children as ArrayList<Playbook>?, 1),
                        fragment.selectedPosition,
                        true,
                        true
                    )
                } else {
                    // At the top level, the adapter's items are replaced with the folders, and
                    // selectedPosition -1 leaves no row selected.
                    fragment.adapter?.let { selector ->
                        selector.items.clear()
                        selector.items.addAll(folders)
                        selector.selectedPosition = -1
                        selector.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val fragment = target as SnipCollectionDashboardFragment
                // A null list means nothing is loaded yet: the progress indicator shows and the
                // adapter redraws.
                if (list == null) {
                    fragment.binding!!.fileProgress.visibility = View.VISIBLE
                    fragment.adapter?.notifyDataSetChanged()
                } else {
                    // Only the organization's own collections of list type 2 are considered
                    val ownCollections = ArrayList<TagCollectionListItem>()
                    for (item in list as List<TagCollectionListItem>) {
                        val organizationId = item.organizationId
                        // The organization id is read from preferences on each item and defaults
                        // to -1 when it was never saved.
                        val currentOrganizationId = fragment.prefs.getInt("org_id", -1)
                        if (organizationId != null && organizationId == currentOrganizationId && item.list_type == 2) {
                            ownCollections.add(item)
                        }
                    }
                    // When several collections qualify, the one that sorts first under
                    // SnipsComparator(9) is used.
                    val collection = ownCollections.sortedWith(SnipsComparator(9)).firstOrNull()
                    fragment.selectedCollection = collection
                    // When nothing qualifies, the code requests creation of a collection of list
                    // type 2, the same type the filter above accepts.
                    if (collection == null) {
                        fragment.binding!!.fileProgress.visibility = View.VISIBLE
                        fragment.adapter?.notifyDataSetChanged()
                        (fragment.restClientHolder.value as RestClientController).createCustomTagCollection(
                            fragment.organizationId4,
                            "MY SNIP COLLECTIONS",
                            "",
                            2
                        )
                    } else {
                        // An existing collection is handed to the fragment's selection handler,
                        // with the progress indicator shown.
                        fragment.onTagCollectionSelected(collection)
                        fragment.binding!!.fileProgress.visibility = View.VISIBLE
                    }
                    // Runs after both branches, once selectedCollection has been set.
                    fragment.refreshCollectionState()
                }
            }
        }
    }

    /**
     * The context argument is not read. Case 1 shows BookmarkerFragment's dialog and case 7 shows
     * SettingsFragment's loading dialog. The else branch is reached only by case 9 and pops
     * UpdateProfileFragment's activity back stack.
     */
    fun showLoadingOrPop(context: Context) {
        when (caseId) {
            1 -> {
                (target as BookmarkerFragment).apply {
                    // The fragment's dialog is this loading dialog; DialogCountReceiver dismisses it.
                    if (dialog == null) {
                        // The dialog is created once and reused, so repeated calls show the same
                        // instance.
                        dialog = FullScreenProgressDialog(requireActivity())
                    }
                    (dialog as FullScreenProgressDialog).apply {
                        setMessage("Please wait...")
                        // Because the dialog cannot be cancelled, back presses and outside touches
                        // do not dismiss it.
                        setCancelable(false)
                    }
                    dialog!!.show()
                }
            }
            7 -> {
                (target as SettingsFragment).apply {
                    if (loadingDialog == null) {
                        // Created lazily on the first call and reused afterwards.
                        loadingDialog = FullScreenProgressDialog(requireActivity())
                    }
                    loadingDialog?.apply {
                        setMessage("Please wait...")
                        setCancelable(false)
                    }
                    loadingDialog?.show()
                }
            }
            else -> {
                (target as UpdateProfileFragment).requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Toggles WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE on an overlay window. Passing true
     * clears the flag so the window can take key input such as typing; passing false sets it so
     * the window stops receiving key input. Each case differs only in the overlay type and in the
     * view it updates.
     */
    fun setFocusable(focusable: Boolean) {
        when (caseId) {
            14 -> {
                val overlay = target as BaseballScoreboardOverlay
                if (focusable) {
                    val lp = overlay.layoutParams
                    // The window is updated only when the flag is actually set. For example, flags
                    // 0x28 (NOT_FOCUSABLE 0x8 plus NOT_TOUCH_MODAL 0x20) become 0x20.
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0) {
                        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                        // updateViewLayout throws when the view is not attached to the window
                        // manager. The exception is swallowed, and the flag change stays in
                        // layoutParams anyway.
                        try {
                            overlay.getWindowManager()?.apply {
                                // overlay.layoutParams is the same object as lp, so the mutated
                                // flags are what gets applied.
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                } else {
                    val lp = overlay.layoutParams
                    // Mirror of the branch above: the flag is set only when it is clear, so 0x20
                    // becomes 0x28.
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0) {
                        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        try {
                            overlay.getWindowManager()?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                }
            }
            15 -> {
                // Same toggle as case 14, applied to the ScoreboardOverlay window.
                val overlay = target as ScoreboardOverlay
                if (focusable) {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0) {
                        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                } else {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0) {
                        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                }
            }
            16 -> {
                // Same toggle, applied to the DefaultGameScoreboardOverlay window.
                val overlay = target as DefaultGameScoreboardOverlay
                if (focusable) {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0) {
                        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                } else {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0) {
                        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                }
            }
            17 -> {
                val overlay = target as FloatingCommentOverlay
                if (focusable) {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0) {
                        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                        try {
                            overlay.windowManager?.apply {
                                // This overlay updates its content layout rather than a binding
                                // root, because the view passed must be the one registered with
                                // the window manager.
                                this.updateViewLayout(
                                    overlay.binding.contentLayout as WindowContentLayout,
                                    overlay.layoutParams
                                )
                            }
                        } catch (e: Exception) {}
                    }
                } else {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0) {
                        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(
                                    overlay.binding.contentLayout as WindowContentLayout,
                                    overlay.layoutParams
                                )
                            }
                        } catch (e: Exception) {}
                    }
                }
            }
            18 -> {
                // Same toggle, applied to the FootballScoreboardOverlay window.
                val overlay = target as FootballScoreboardOverlay
                if (focusable) {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0) {
                        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                } else {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0) {
                        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                }
            }
            19 -> {
                // Same toggle, applied to the TennisScoreboardDialog window.
                val overlay = target as TennisScoreboardDialog
                if (focusable) {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0) {
                        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                } else {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0) {
                        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                }
            }
            20 -> {
                // Same toggle, applied to the VolleyballScoreDialog window.
                val overlay = target as VolleyballScoreDialog
                if (focusable) {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0) {
                        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                } else {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0) {
                        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                }
            }
            else -> {
                // Only case 21 reaches this else branch from invoke, so the target must be a
                // WeightliftingResultDialog.
                val overlay = target as WeightliftingResultDialog
                if (focusable) {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0) {
                        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                } else {
                    val lp = overlay.layoutParams
                    if (lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0) {
                        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        try {
                            overlay.windowManager?.apply {
                                this.updateViewLayout(overlay.binding.root, overlay.layoutParams)
                            }
                        } catch (e: Exception) {}
                    }
                }
            }
        }
    }
}
