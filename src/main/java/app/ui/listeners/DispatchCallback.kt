/*
 * Routes one callback object to one of many screen-specific handlers. The tag fixed at
 * construction picks the branch, target and payload supply the fragment, binding, adapter or data
 * that branch works on, and the argument given to invoke is the result being delivered: a list, a
 * Context, a String, a Retrofit Response, a Uri or a single item. invoke(Any?) casts that argument
 * and forwards lists to invoke(List), Contexts to dispatchContext and Strings to dispatchString,
 * and it handles tags 1, 16, 19 and 20 itself. Most list branches share one pattern: keep the
 * items whose organization id equals the org_id stored in preferences, sort them, push them into
 * an adapter, restore the previous selection and toggle an empty-state view. The class holds no
 * mutable state of its own beyond its three read-only constructor fields.
 */
package app.ui.listeners


import android.view.View
import app.ui4.CustomTagAdapter
import app.ui4.CustomTagDashboardAdapter
import app.callbacks.PlaybackListener
import app.ui4.SavedItemsAdapter
import app.ui4.SnipReelFilterAdapter
import app.ui4.TagCollectionAdapter
import app.ui4.OrgTeamsAdapter
import app.binding.CustomTagsBinding
import app.binding.ProfileFormBinding
import app.binding.GamesTeamsOrControlBarBinding
import app.binding.ResultCardBinding
import app.binding.SavedItemsDialogLayoutBinding
import app.binding.ScreenMainBinding
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.CreateGameResponse
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.GameSettings
import com.garlato.snipbackai.data.GameSettingsData
import com.garlato.snipbackai.data.InsertGameStatSettingsResponse
import com.garlato.snipbackai.data.NearbyEndpoints
import com.garlato.snipbackai.data.PlayBook.Playbook
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.data.TeamItem
import app.playbook.PlaybookFolderModel
import com.garlato.snipbackai.rest.InsertSessionParams
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.download2.showToastAsync
import app.ui.TagSelectionDialog
import app.stats.ContentTab
import app.stats.LogCategory
import app.stats.OperationResult
import app.stats.ScreenOrientation
import app.stats.SessionAction
import app.stats.TeamFilter
import app.binding.ReelFilterBinding
import app.binding.FragmentTeamsBinding
import app.binding.BookmarkHolder
import app.binding.FragmentCustomTagDashboardNewBinding
import app.binding.FragmentCustomTagDashboardPhoneBinding
import app.ui2.BasketballScoreCardFragment
import app.ui2.BookmarkerFragment
import app.ui2.CustomTagsDashboardFragment
import app.ui2.CustomTagsDashboardFragment2
import app.ui2.DashboardFragment
import app.ui2.DeviceStatusTask
import app.ui2.FootballScoreFragment
import app.ui2.GamesDashboardFragment
import app.ui2.LiveVideoPlayerFragment
import app.ui2.PlayerPreparer
import app.ui2.PrepareMediaCoroutine
import app.ui2.PrepareStreamsCoroutine
import app.ui2.SortComparator
import app.ui2.TeamsFragment
import app.ui2.VideoPlayerFragment
import app.ui2.VideoPlayerFragment2
import app.ui2.TabletVideoPlayerFragment
import app.ui2.GameOptionsFragment
import app.analytics.AppFragmentHelper
import app.analytics.NoopHelper
import app.listeners.DialogResultListener
import app.playbook.PlaybookSelector
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDialog
import app.download2.colorPickerDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.File
import java.io.InputStream
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Callback shared by several screens; [tag] selects which handler runs, and
 * [target] and [payload] carry the objects that handler works on.
 */
public class DispatchCallback(
    @JvmField val tag: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The return type depends on the tag. Tags 1 and 19 return a Boolean and work as predicates,
     * and every other tag returns Unit. Tags 0, 2, 3, 7, 8, 13 and 18 go to the list handler,
     * where 18 falls into its last branch. Tags 4, 5, 6, 9, 10, 11, 12, 15 and 17 go to the
     * Context handler, where 17 falls into its last branch. Tags 14 and 21 go to the String
     * handler; any unlisted tag does nothing. A value, target or payload
     * of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        // Shared return value for every branch that produces no Boolean, so each of those branches
        // ends with the same Unit.
        val unit: Unit = Unit
        // Result flag for the Boolean branches. Tag 16 sets it when the response body reports
        // status 1, and tag 19 returns it directly; it starts false so any path that never sets it
        // means no match.
        var z1: Boolean = false
        when (this.tag) {
            // Tag 0 goes through the same list overload as the grouped tags below; the overload's
            // own when on tag picks the GamesTeamsFragment branch.
            0 -> {
                this.invoke(value as List<Any?>?)
                return unit
            }

            // Predicate for a discovered nearby endpoint. Example: with target "A1" and a
            // discovered endpoint named "Court 2", an entry with id "A1" or with name "Court 2"
            // matches, and an entry with neither is rejected.
            1 -> {
                val endpoints: NearbyEndpoints = value as NearbyEndpoints
                // The id check runs first and short-circuits, so the payload is cast to
                // DiscoveredEndpointInfo only when the ids differ; a wrong payload type therefore
                // throws only in that case.
                return endpoints.endpointId == this.target as String? ||
                    endpoints.endpointName == (this.payload as com.google.android.gms.nearby.connection.DiscoveredEndpointInfo).endpointName
            }

            // All of these tags deliver a list; a null argument is allowed through the cast and
            // each list branch decides what null means.
            2, 3, 7, 8, 13, 18 -> {
                this.invoke(value as List<Any?>?)
                return unit
            }

            // The value must be a non-null Context, otherwise the cast throws before any handler
            // runs.
            4, 5, 6, 9, 10, 11, 12, 15, 17 -> {
                this.dispatchContext(value as Context)
                return unit
            }

            // Tags 14 and 21 receive text from an input or a color picker; the String handler
            // tells them apart by tag.
            14, 21 -> {
                this.dispatchString(value as String)
                return unit
            }

            // Handles the create-game response for GamesDashboardFragment; target is the fragment
            // and payload the dialog that started the request.
            16 -> {
                val response: Response<*> = value as Response<*>
                val fragment: GamesDashboardFragment = this.target as GamesDashboardFragment
                val activity: FragmentActivity = fragment.requireActivity()
                // The toast prefers the body's own message and falls back to the HTTP status
                // message when the body or its message is null, so an error response still shows
                // some text.
                val response1: CreateGameResponse? = response.body() as CreateGameResponse?
                showToastAsync(activity, response1?.message?.toString() ?: response.message(), false)
                val response2: CreateGameResponse? = response.body() as CreateGameResponse?
                if (response2 != null) {
                    // Only a body whose status equals 1 counts as success; a missing body or a
                    // null or other status takes the failure path.
                    val status: Int? = response2.status
                    if (status != null && status == 1) {
                        z1 = true
                    }
                }
                // On success the payload dialog is cancelled; otherwise it stays open and the
                // fragment's failure handler runs instead.
                if (z1) {
                    (this.payload as Dialog).cancel()
                } else {
                    fragment.handleCreateGameFailure()
                }
                return unit
            }

            // Predicate over snips. Target is the game list and payload the session list. The
            // result is true only when the snip's game is in the list, that game has
            // isLiveBroadcasting 2, and the snip's session is missing or its status is not 2.
            19 -> {
                val item: SnipsItem = value as SnipsItem
                val iterable: List<GameItem> = this.target as List<GameItem>
                // Collecting the ids first means the firstOrNull lookup below runs only for snips
                // whose game is known; with an empty game list every snip is rejected.
                val gameIds: List<Int> = iterable.map { it.id }
                if (gameIds.contains(item.gameId)) {
                    val game: GameItem? = iterable.firstOrNull { it.id == item.gameId }
                    if (game != null && game.isLiveBroadcasting == 2) {
                        var match: SessionItem? = null
                        // Stops at the first session with the same id, so duplicate session ids
                        // resolve to the earliest entry.
                        for (session in this.payload as List<SessionItem>) {
                            if (item.sessionId == session.id) {
                                match = session
                                break
                            }
                        }
                        val status: Int? = match?.status
                        // Example: sessions [(id 4, status 1), (id 5, status 2)]. A snip with
                        // sessionId 4 gives i false and returns true, sessionId 5 gives i true and
                        // returns false, and sessionId 6 finds no match and returns true.
                        val i: Boolean =
                            if (match != null && status != null && status == 2) true else false
                        if (!i) {
                            z1 = true
                        }
                    }
                }
                return z1
            }

            // Reports a finished share to a local broadcast receiver: target is the Context used
            // for the broadcast manager and payload a BooleanRef owned by the caller.
            20 -> {
                val uri: Uri = value as Uri
                // The action string and both extra keys have to match what the receiver registers
                // for and reads, or the broadcast is not received or its extras read as missing.
                val intent: Intent = Intent("share_action_receiver")
                intent.putExtra("share_file_path", uri)
                intent.putExtra("video_action_status", OperationResult.SUCCESS)
                // The broadcast is sent before the flag is set, so the caller sees true only after
                // sendBroadcast has returned.
                LocalBroadcastManager.getInstance(this.target as Context)
                    .sendBroadcast(intent)
                (this.payload as Ref.BooleanRef).element = true
                return unit
            }

            // Tag 22 and the unlisted tags were library lambdas merged into this class
            // (kotlinx-coroutines-android HandlerContext cancellation and the like); no app code
            // builds them.
            else -> return unit
        }
    }

    /**
     * List handler. Each tag's branch owns the meaning of target and payload; a null list means
     * the load returned nothing in tags 0, 7, 8 and 18, while tags 2, 3 and 13 throw on null.
     */
    fun invoke(list: List<Any?>?) {
        // Local constants used by the branches below: 0 and 8 are the values of View.VISIBLE and
        // View.GONE, and the others feed filter sets and PlaybookFolderModel arguments.
        val integer: Int = 3
        val integer1: Int = 1
        val i: Int = 0
        val integer2: Int = 0
        val i1: Int = 8
        when (this.tag) {
            // Fills the GamesTeamsFragment team list. The payload team is kept at index 0, and the
            // organization's teams follow it in name order.
            0 -> {
                val fragment: GamesTeamsFragment = this.target as GamesTeamsFragment
                // A null list only shows the empty label; the team list and adapter keep their
                // previous content.
                if (list == null) {
                    fragment.binding.labelText.setVisibility(View.VISIBLE)
                } else {
                    // teamItems is cleared and refilled in place, so the adapter receives the same
                    // list object each time.
                    fragment.teamItems.clear()
                    val teams: ArrayList<TeamItem> = fragment.teamItems
                    teams.add(this.payload as TeamItem)
                    val list1: MutableList<TeamItem> = ArrayList<TeamItem>()
                    for (team in list) {
                        val organizationId: Int? = (team as TeamItem).organizationId
                        // Teams with a null organizationId never match, and when org_id is missing
                        // from preferences it reads as -1 and no stored team matches either.
                        val storedOrgId: Int = fragment.prefs.getInt("org_id", -1)
                        if (organizationId != null && organizationId == storedOrgId) {
                            list1.add(team)
                        }
                    }
                    teams.addAll(list1.sortedBy { it.name?.lowercase(Locale.ROOT) }) // by name, ignoring case
                    // updateTeams receives the stored team_id as the selected id together with the
                    // rebuilt list, before any scrolling or selection below.
                    fragment.teamListAdapter!!.updateTeams(fragment.prefs.getInt("team_id", 0), teams)
                    // With a saved team the list scrolls to that team's index. Example: teams
                    // [payload, Alpha, Bravo] and team_id matching Bravo scrolls to position 2.
                    if (fragment.prefs.getInt("team_id", 0) != 0) {
                        val selected: TeamItem? =
                            teams.firstOrNull { it.id == fragment.prefs.getInt("team_id", 0) }
                        val match: TeamItem? =
                            teams.firstOrNull { it.id == fragment.prefs.getInt("team_id", 0) }
                        val matchIndex: Int = teams.indexOf(match)
                        (fragment.binding.listContainer as RecyclerView).scrollToPosition(matchIndex)
                    } else {
                        // With no saved team the first entry, which is the payload team, becomes
                        // selected.
                        val first: TeamItem = teams.first()
                        fragment.teamListAdapter!!.setSelectedTeam(teams.first())
                    }
                    val teamsBinding: GamesTeamsOrControlBarBinding = fragment.binding
                    // 0 is View.VISIBLE and 8 is View.GONE: the label shows when the list is
                    // empty, and the recycler view takes the opposite state.
                    val labelVisibility: Int = if (teams.isEmpty()) 0 else 8
                    teamsBinding.labelText.setVisibility(labelVisibility)
                    (fragment.binding.listContainer as RecyclerView).setVisibility(if (!teams.isEmpty()) 0 else i1)
                }
                // Runs on both the null and the non-null path. Users who are neither coach nor
                // home organization are moved on by clicking extraView, unless the Schedule or
                // Library tab is already current.
                if (!fragment.prefs.getBoolean("is_coach", false)
                    && !fragment.prefs.getBoolean(
                        "is_home_org",
                        false
                    )
                ) {
                    val currentTab = fragment.currentTab
                    if (currentTab != ContentTab.SCHEDULE && currentTab != ContentTab.LIBRARY) {
                        (fragment.binding.extraView as Button).callOnClick()
                    }
                }
                // Tab buttons are refreshed last, after any click above may have changed the
                // current tab.
                fragment.updateTabButtons()
            }

            // Replaces the caller's whiteboard list and the adapter's whiteboards with the
            // delivered items, then redraws the whole adapter. The cast throws on a null list.
            2 -> {
                val list1: MutableList<Any?> = this.target as MutableList<Any?>
                list1.clear()
                list1.addAll(list as List<Any?>)
                val adapter: SavedItemsAdapter = this.payload as SavedItemsAdapter
                val e: MutableList<Any?> = adapter.whiteboards
                e.clear()
                // The adapter gets its own copy of the items, so later edits to the target list do
                // not reach the adapter until this runs again.
                e.addAll(list1)
                adapter.notifyDataSetChanged()
            }

            // Rebuilds the playbook folders shown in TagSelectionDialog. Each delivered Playbook
            // is wrapped as a folder model and stored in sharedTags, replacing what was there.
            3 -> {
                val dialog: TagSelectionDialog = this.target as TagSelectionDialog
                dialog.sharedTags.clear()
                val list1: MutableList<PlaybookFolderModel> = dialog.sharedTags
                for (playbook in list!!) {
                    list1.add(PlaybookFolderModel(playbook as Playbook, integer2, null, 8))
                }
                val tagsBinding: CustomTagsBinding = this.payload as CustomTagsBinding
                // The recycler view and the no-data view always take opposite visibility, decided
                // by whether any playbook arrived.
                if (!list1.isEmpty()) {
                    (tagsBinding.customTagRv as RecyclerView).setVisibility(View.VISIBLE)
                    tagsBinding.noData.setVisibility(View.GONE)
                } else {
                    (tagsBinding.customTagRv as RecyclerView).setVisibility(View.GONE)
                    tagsBinding.noData.setVisibility(View.VISIBLE)
                }
                // With a playbook already selected, that playbook's children are loaded by its
                // type_id and shown at the dialog's selected position; without one, the selector
                // shows the top-level folders with no selection.
                val playbook: Playbook? = dialog.selectedPlaybook
                if (playbook != null) {
                    val typeId = playbook.type_id
                    // A null type_id skips the repository call and passes null children to the
                    // folder model.
                    val playbooksByParentId: List<Playbook?>? = if (typeId != null) {
                        dialog.repository.getPlaybooksByParentId(typeId.toInt())
                    } else {
                        null
                    }
                    val selector: PlaybookSelector? = dialog.playbookSelector
                    if (selector != null) {
                        // Does nothing when the dialog has no selector attached yet.
                        selector.updateItems(
                            PlaybookFolderModel(
                                null,
                                integer1,
                                playbooksByParentId as ArrayList<Playbook>?,
                                1
                            ), dialog.selectedPosition, true, true
                        )
                    }
                } else {
                    val selector: PlaybookSelector? = dialog.playbookSelector
                    if (selector != null) {
                        val c1: ArrayList<PlaybookFolderModel> = selector.items
                        c1.clear()
                        // Copies sharedTags into the selector's own list, so the two lists can be
                        // changed separately afterwards.
                        c1.addAll(list1 as ArrayList<PlaybookFolderModel>)
                        // -1 means no row is selected, so no row is drawn as highlighted after the
                        // full refresh.
                        selector.selectedPosition = -1
                        selector.notifyDataSetChanged()
                    }
                }
            }

            // Tag collections for CustomTagsDashboardFragment2. Target is that fragment's binding
            // and payload the fragment itself.
            7 -> {
                // A null result shows both empty views and clears the tag adapter, so no tags from
                // an earlier collection are left on screen.
                if (list == null) {
                    (this.target as FragmentCustomTagDashboardNewBinding).noCollectionData.setVisibility(View.VISIBLE)
                    val v3: CustomTagsDashboardFragment2 = this.payload as CustomTagsDashboardFragment2
                    val b2: FragmentCustomTagDashboardNewBinding = v3.binding!!
                    b2.noMemberData.setVisibility(View.VISIBLE)
                    val d2: CustomTagDashboardAdapter? = v3.tagAdapter
                    d2?.clearItems()
                } else {
                    val v3: CustomTagsDashboardFragment2 = this.payload as CustomTagsDashboardFragment2
                    val list1: MutableList<TagCollectionListItem> = ArrayList<TagCollectionListItem>()
                    for (o1 in list) {
                        val item: TagCollectionListItem = o1 as TagCollectionListItem
                        val organizationId: Int? = item.organizationId
                        // org_id is read again for every item, from the preferences held by the
                        // fragment's extraDependency.
                        val storedOrgId: Int = (v3.extraDependency.value as android.content.SharedPreferences).getInt(
                            "org_id",
                            -1
                        )
                        // An item is kept only when its organization matches and its list_type is
                        // not 2; a null list_type counts as kept. Example with org_id 5: (org 5,
                        // type 1) kept, (org 5, type 2) dropped, (org 5, null) kept, (org 3, type
                        // 1) dropped.
                        val keep: Boolean =
                            if (organizationId != null && organizationId == storedOrgId) {
                                val listType: Int? = item.list_type
                                if (listType == null || listType != 2) {
                                    true
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        if (keep) {
                            list1.add(item)
                        }
                    }
                    // list2 in SortComparator(6) order drives selection and the empty state, while
                    // the adapter is given the same items re-sorted with SortComparator(7).
                    val list2: List<TagCollectionListItem> = list1.sortedWith(SortComparator(6))
                    val c1: TagCollectionAdapter? = v3.collectionAdapter
                    c1?.submitList(list2.sortedWith(SortComparator(7)))
                    val list3: MutableList<TagCollectionListItem> = ArrayList<TagCollectionListItem>()
                    // Looks up the previously selected collection by id among the new items, so
                    // the selection survives a reload.
                    for (o1 in list2) {
                        val id: Int? = o1.id
                        val c3: TagCollectionAdapter? = v3.collectionAdapter
                        val id1: Int? = c3?.selectedTag?.id
                        if (id == id1) {
                            list3.add(o1)
                        }
                    }
                    // Selection falls back in order: the fresh instance of the old selection, then
                    // the first collection through the fragment's selection handler, then no
                    // selection when nothing is left.
                    if (!list3.isEmpty()) {
                        val c3: TagCollectionAdapter? = v3.collectionAdapter
                        if (c3 != null) {
                            val item: TagCollectionListItem = list3.first()
                            c3.selectedTag = item
                        }
                    } else if (!list2.isEmpty()) {
                        val item: TagCollectionListItem = list2.first()
                        v3.onTagCollectionSelected(item)
                    } else {
                        val c3: TagCollectionAdapter? = v3.collectionAdapter
                        c3?.clearSelection()
                    }
                    // Custom tags are refreshed only after the selection is settled, so they
                    // follow the collection that is selected at that point.
                    v3.refreshCustomTags()
                    val context: Context = v3.requireContext()
                    // On phones the selection is cleared again after the refresh, so no collection
                    // stays highlighted there.
                    if (!context.resources.getBoolean(R.bool.isTablet)) {
                        val c3: TagCollectionAdapter? = v3.collectionAdapter
                        c3?.clearSelection()
                    }
                    (this.target as FragmentCustomTagDashboardNewBinding).noCollectionData.setVisibility(if (!list2.isEmpty()) 8 else i)
                }
            }

            // Phone version of the collection load for CustomTagsDashboardFragment. It uses the
            // same filter but different comparators, and it keeps the old selection only when it
            // is still present, with no fallback.
            8 -> {
                // A null result only shows the empty view; adapters and the loading indicator are
                // left as they were.
                if (list == null) {
                    (this.target as FragmentCustomTagDashboardPhoneBinding).noCollectionData.setVisibility(View.VISIBLE)
                } else {
                    val a4: CustomTagsDashboardFragment = this.payload as CustomTagsDashboardFragment
                    val list1: MutableList<TagCollectionListItem> = ArrayList<TagCollectionListItem>()
                    for (o1 in list) {
                        val item: TagCollectionListItem = o1 as TagCollectionListItem
                        val organizationId: Int? = item.organizationId
                        val storedOrgId: Int = (a4.helper.value as android.content.SharedPreferences).getInt(
                            "org_id",
                            -1
                        )
                        val keep: Boolean =
                            if (organizationId != null && organizationId == storedOrgId) {
                                val listType: Int? = item.list_type
                                if (listType == null || listType != 2) {
                                    true
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        if (keep) {
                            list1.add(item)
                        }
                    }
                    // Sorted with SortComparator(10) for selection and the empty check; the
                    // adapter gets the list re-sorted with SortComparator(11).
                    val list2: List<TagCollectionListItem> = list1.sortedWith(SortComparator(10))
                    val c1: TagCollectionAdapter? = a4.tagCollectionAdapter
                    c1?.submitList(list2.sortedWith(SortComparator(11)))
                    val list3: MutableList<TagCollectionListItem> = ArrayList<TagCollectionListItem>()
                    for (o1 in list2) {
                        val id: Int? = o1.id
                        val c3: TagCollectionAdapter? = a4.tagCollectionAdapter
                        val id1: Int? = c3?.selectedTag?.id
                        if (id == id1) {
                            list3.add(o1)
                        }
                    }
                    if (!list3.isEmpty()) {
                        val c3: TagCollectionAdapter? = a4.tagCollectionAdapter
                        if (c3 != null) {
                            val item: TagCollectionListItem = list3.first()
                            c3.selectedTag = item
                        }
                    }
                    // When the tag list is on screen, the selected collection's tags are reloaded
                    // from the database by its tagIds; a null tagIds is passed as an empty string.
                    if (a4.showingTags) {
                        val c3: TagCollectionAdapter? = a4.tagCollectionAdapter
                        if (c3 != null) {
                            val e: TagCollectionListItem? = c3.selectedTag
                            if (e != null) {
                                val repository: DBRepository = a4.getRepository()
                                val tagIds: String? = e.tagIds
                                val customTagByIds: List<CustomTag>? =
                                    repository.getCustomTagByIds(if (tagIds != null) tagIds else "")
                                if (customTagByIds != null) {
                                    val d2: CustomTagDashboardAdapter? = a4.tagListAdapter
                                    if (d2 != null) {
                                        val list4: MutableList<CustomTag> = ArrayList<CustomTag>()
                                        for (o1 in customTagByIds) {
                                            val organizationId: Int? = o1.organizationId
                                            // Custom tags are filtered by the fragment's current
                                            // organization id, not by the org_id value the
                                            // collection filter read above.
                                            val currentOrgId: Int = a4.getCurrentOrganizationId()
                                            if (organizationId != null && organizationId == currentOrgId) {
                                                list4.add(o1)
                                            }
                                        }
                                        // Tags are handed over in SortComparator(12) order; the
                                        // adapter is left untouched when the repository returns
                                        // null.
                                        CustomTagDashboardAdapter.updateItems(
                                            d2,
                                            list4.sortedWith(SortComparator(12))
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The loading indicator is hidden only on the non-null path, after the lists
                    // and selection are updated.
                    val b2: FragmentCustomTagDashboardPhoneBinding = a4.binding!!
                    b2.loadingThumbnail.setVisibility(View.GONE)
                    (this.target as FragmentCustomTagDashboardPhoneBinding).noCollectionData.setVisibility(if (!list2.isEmpty()) 8 else i)
                }
            }

            // Builds the snip reel list for VideoPlayerFragment's filter dialog. The payload item
            // always comes first, followed by the delivered items that pass the filter chosen by
            // the snip type radio buttons.
            13 -> {
                val ok1: VideoPlayerFragment = this.target as VideoPlayerFragment
                ok1.snipReelItems.clear()
                val list1: ArrayList<SnipReelItem> = ok1.snipReelItems
                list1.add(this.payload as SnipReelItem)
                val list2: MutableList<SnipReelItem> = ArrayList<SnipReelItem>()
                val b2: app.binding.SnipTypeSelectionBinding? = ok1.adapter2
                // The labelled block lets each filter return early and skip the default filter at
                // the end of the block.
                run l4@{
                    if (b2 != null) {
                        val c1: RadioButton? = b2.myButton
                        // The default filter below runs when there is no selection binding or when
                        // the my button is checked; otherwise the teams or stats filter applies.
                        if (!(c1 != null && c1.isChecked)) {
                            val b3: app.binding.SnipTypeSelectionBinding? = ok1.adapter2
                            val s2: RadioButton? = b3?.teamsButton
                            if (b3 != null && s2 != null && s2.isChecked) {
                                for (o1 in list!!) {
                                    val item: SnipReelItem = o1 as SnipReelItem
                                    // Teams filter keeps items whose global is 0, 2 or 4. Example:
                                    // globals [1, 2, 3, 4] keep only 2 and 4.
                                    if (item.global in arrayOf<Int>(integer2, 2, 4)) {
                                        list2.add(item)
                                    }
                                }
                                return@l4
                            }
                            val b5: app.binding.SnipTypeSelectionBinding? = ok1.adapter2
                            val f2: RadioButton? = b5?.statsButton
                            // Stats filter keeps items whose global is 0, 3 or 5 and whose is_home
                            // matches the side: 1 for HOME and 0 for any other side; a null
                            // is_home is always dropped.
                            if (b5 != null && f2 != null && f2.isChecked) {
                                if (ok1.teamSide == TeamFilter.HOME) {
                                    for (o1 in list!!) {
                                        val item: SnipReelItem = o1 as SnipReelItem
                                        val integer3: Int? = item.is_home
                                        if (item.global in arrayOf<Int>(integer2, integer, 5)
                                            && integer3 != null
                                            && integer3 == 1
                                        ) {
                                            list2.add(item)
                                        }
                                    }
                                } else {
                                    for (o1 in list!!) {
                                        val item: SnipReelItem = o1 as SnipReelItem
                                        val integer3: Int? = item.is_home
                                        if (item.global in arrayOf<Int>(integer2, integer, 5)
                                            && integer3 != null
                                            && integer3 == 0
                                        ) {
                                            list2.add(item)
                                        }
                                    }
                                }
                            }
                            // Reached when my is not checked whatever the stats outcome, so with
                            // neither teams nor stats checked no delivered items are added.
                            return@l4
                        }
                    }
                    // Default filter keeps items whose global is 0, 1 or 4.
                    for (o1 in list!!) {
                        val item: SnipReelItem = o1 as SnipReelItem
                        if (item.global in arrayOf<Int>(integer2, integer1, 4)) {
                            list2.add(item)
                        }
                    }
                }
                list1.addAll(list2)
                val x: SnipReelFilterAdapter = ok1.footerBinding!!
                // The footer adapter's list is cleared and refilled in place, so it ends up
                // holding the payload item followed by the filtered items.
                val c1: ArrayList<SnipReelItem> = x.items as ArrayList<SnipReelItem>
                c1.clear()
                c1.addAll(list1)
                x.notifyDataSetChanged()
                // The payload item is always present, so size > 1 means at least one filtered item
                // was added. With only the payload, the filter dialog's done button (binding2's
                // accentImage, the dialog whose reel list this fills) is hidden.
                if (list1.size > 1) {
                    ok1.binding2!!.accentImage.setVisibility(View.VISIBLE)
                } else {
                    ok1.binding2!!.accentImage.setVisibility(View.GONE)
                }
            }

            else -> {
                // Tag 18: org-filtered, name-sorted teams for TeamsFragment. Target is the binding
                // that holds the empty-state view.
                if (list == null) {
                    (this.target as FragmentTeamsBinding).noTeamsData.setVisibility(View.VISIBLE)
                } else {
                    val teamsFragment: TeamsFragment = this.payload as TeamsFragment
                    val list1: MutableList<TeamItem> = ArrayList<TeamItem>()
                    for (team in list) {
                        val organizationId: Int? = (team as TeamItem).organizationId
                        val storedOrgId: Int = teamsFragment.preferences.getInt("org_id", -1)
                        if (organizationId != null && organizationId == storedOrgId) {
                            list1.add(team)
                        }
                    }
                    val list2: List<TeamItem> = list1.sortedBy { it.name?.lowercase(Locale.ROOT) } // by name, ignoring case
                    val d2: OrgTeamsAdapter = teamsFragment.teamsAdapter
                    // The adapter gets the fragment's selected team id together with the sorted
                    // list.
                    d2.updateTeams(teamsFragment.selectedTeamId, list2)
                    // With a selected id, showTeam is called with the matching team, or with null
                    // when that team is no longer in the list.
                    if (teamsFragment.selectedTeamId != 0) {
                        val match: TeamItem? = list2.firstOrNull { it.id == teamsFragment.selectedTeamId }
                        teamsFragment.showTeam(match)
                    }
                    (this.target as FragmentTeamsBinding).noTeamsData.setVisibility(if (!list2.isEmpty()) 8 else i)
                }
            }
        }
    }

    /**
     * Context handler for tags 4 to 17. The context argument is used only by the
     * player-preparation coroutines and by the encryption calls in tag 15; the other branches work
     * from target and payload.
     */
    fun dispatchContext(context: Context) {
        when (this.tag) {
            // Opens the payload fragment through AppFragmentHelper only while the dashboard is
            // attached to an activity; when it is detached nothing happens and requireActivity is
            // never reached.
            4 -> {
                val fragment: DashboardFragment = this.target as DashboardFragment
                if (fragment.getActivity() != null) {
                    val activity: AppMainActivity =
                        fragment.requireActivity() as AppMainActivity
                    AppFragmentHelper.loadFragment(activity, this.payload as Fragment)
                }
            }

            // Applies stored game stat settings to BasketballScoreCardFragment. Target is the
            // Retrofit response and payload the fragment.
            5 -> {
                val response: Response<*> = this.target as Response<*>
                // Any failure (an unsuccessful response, a null body, data or settings) falls
                // through to the score dialog below instead of applying settings.
                if (response.isSuccessful) {
                    val response1: InsertGameStatSettingsResponse? =
                        response.body() as InsertGameStatSettingsResponse?
                    var settings: GameSettings? = null
                    if (response1 != null) {
                        val data: GameSettingsData? = response1.data
                        if (data != null) {
                            settings = data.gameSettings
                        }
                    }
                    if (settings != null) {
                        val body: InsertGameStatSettingsResponse =
                            response.body()!! as InsertGameStatSettingsResponse
                        val data: GameSettingsData = body.data!!
                        val gameSettings: GameSettings = data.gameSettings!!
                        val o0: BasketballScoreCardFragment =
                            this.payload as BasketballScoreCardFragment
                        gameSettings.periodType
                        run l1@{
                            if (gameSettings.foulsAllowed == null) {
                                val foulsAllowed: Int? = gameSettings.foulsAllowed
                                if ((foulsAllowed
                                        ?: 0) <= 0
                                ) {
                                    return@l1
                                }
                            }
                            gameSettings.foulsAllowed?.toInt()
                        }
                        // The fragment's period is written only when periodFrequency is non-null;
                        // otherwise it keeps its current value.
                        var periodFrequency: Int? = null
                        if (gameSettings.periodFrequency == null) {
                            val periodFrequency1: Int? = gameSettings.periodFrequency
                            if ((periodFrequency1
                                    ?: 0) > 0
                            ) {
                                periodFrequency = gameSettings.periodFrequency
                                o0.period = periodFrequency
                                    ?: 0
                            }
                        } else {
                            periodFrequency = gameSettings.periodFrequency
                            o0.period = periodFrequency
                                ?: 0
                        }
                        // Settings without an id lead to the score dialog, and the scoreboard is
                        // still updated afterwards.
                        if (gameSettings.id == null) {
                            val activity: FragmentActivity? = o0.getActivity()
                            if (activity != null) {
                                BasketballScoreCardFragment.showScoreDialog(
                                    o0,
                                    activity,
                                    o0.gameId
                                )
                            }
                        }
                        o0.updateScoreboard()
                        // The early return keeps the success path from also running the fallback
                        // dialog below.
                        return
                    }
                }
                // Fallback: asks for score settings through the dialog, but only while the
                // fragment is attached.
                val o0: BasketballScoreCardFragment = this.payload as BasketballScoreCardFragment
                val activity: FragmentActivity? = o0.getActivity()
                if (activity != null) {
                    BasketballScoreCardFragment.showScoreDialog(o0, activity, o0.gameId)
                }
            }

            6 -> {
                // Applies the fragment's current device models first, then clears the task's
                // changed flag, so the flag is reset only after the new state has been applied.
                val i1: BookmarkerFragment = this.target as BookmarkerFragment
                BookmarkerFragment.applyGameDevices(i1, i1.gameToDeviceModels)
                (this.payload as DeviceStatusTask).changed = false
            }

            9 -> {
                // Starts playback of the payload URL, then stores it as current on the fragment
                // and, when one is set, on its playback listener.
                val b7: LiveVideoPlayerFragment = this.target as LiveVideoPlayerFragment
                val s2: String = this.payload as String
                b7.preparePlayer(s2)
                b7.currentUrl = s2
                val w = b7.playbackListener
                w?.setCurrentUrl(s2)
            }

            // Tags 10, 11 and 12 each launch a different preparation coroutine for their player
            // fragment and ExoPlayer on the main dispatcher, in a new CoroutineScope created for
            // that one call.
            10 -> {
                val w9: VideoPlayerFragment2 = this.target as VideoPlayerFragment2
                val player: ExoPlayer = this.payload as ExoPlayer
                CoroutineScope(Dispatchers.Main).launch(
                    block = PlayerPreparer(w9, player, context, null) as suspend CoroutineScope.() -> Unit
                )
            }

            11 -> {
                val yh1: TabletVideoPlayerFragment = this.target as TabletVideoPlayerFragment
                val player: ExoPlayer = this.payload as ExoPlayer
                CoroutineScope(Dispatchers.Main).launch(
                    block = PrepareStreamsCoroutine(yh1, player, context, null) as suspend CoroutineScope.() -> Unit
                )
            }

            12 -> {
                val ok1: VideoPlayerFragment = this.target as VideoPlayerFragment
                val player: ExoPlayer = this.payload as ExoPlayer
                CoroutineScope(Dispatchers.Main).launch(
                    block = PrepareMediaCoroutine(ok1, player, context, null) as suspend CoroutineScope.() -> Unit
                )
            }

            // Copies a picked video into app storage, records it for the gallery, then starts a
            // session on the server. Target is GamesDashboardFragment and payload the content Uri.
            15 -> {
                val mn1: GamesDashboardFragment = this.target as GamesDashboardFragment
                val uri: Uri = this.payload as Uri
                val stream: InputStream? =
                    mn1.requireContext().getContentResolver().openInputStream(uri)
                val context1: Context = mn1.requireContext()
                val absolutePath: String = context1.getDataDir().getAbsolutePath()
                val separator: String = File.separator
                // The copy goes into a SnipBackVirtual folder under the app's data directory,
                // which is created when missing.
                val s2: String = absolutePath + separator + "SnipBackVirtual"
                context1.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                    ?.absolutePath
                context1.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                context1.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    ?.absolutePath
                val file: File = File(s2)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val i0: DBRepository = mn1.dbRepository
                // Number one past the highest snip stored for the pending game. Example: a max of
                // 4 gives 5, and the file is named snipbackvideo_<millis>-<unique_id>_5.mp4.
                val i1: Int = i0.getMaxSnipByGameId(mn1.pendingGameId) + 1
                val s3: String =
                    System.currentTimeMillis().toString() + "-" + mn1.getPreferences()
                        .getInt("unique_id", 0)
                val absolutePath1: String = file.getAbsolutePath()
                val s4: String =
                    absolutePath1 + separator + "snipbackvideo_" + s3 + "_" + i1 + ".mp4"
                val file1: File = File(s4)
                // Only a successful write adds (path, timestamp key, snip number) to galleryFiles;
                // both outcomes are logged under the same tag.
                if (Utils.writeStreamToFile(file1, stream)) {
                    val list: ArrayList<Triple<String, String, Int>> = mn1.galleryFiles
                    val absolutePath2: String = file1.absolutePath
                    val integer: Int = i1
                    list.add(Triple(absolutePath2, s3, integer))
                    val context2: Context = mn1.requireContext()
                    NoopHelper.logToDatabase(
                        context2,
                        "copyFileToInternalStorage",
                        LogCategory.DEBUG,
                        "File copied to internal storage"
                    )
                } else {
                    val context2: Context = mn1.requireContext()
                    NoopHelper.logToDatabase(
                        context2,
                        "copyFileToInternalStorage",
                        LogCategory.ERROR,
                        "File not copied to internal storage"
                    )
                }
                // Runs whatever the copy result was: game, user and unique ids are encrypted with
                // the public key before they go into the session parameters.
                val s5: String = Utils.encryptWithPublicKey(context, mn1.pendingGameId.toString())
                val s6: String = Utils.encryptWithPublicKey(
                    context,
                    mn1.getPreferences().getInt("user_id", 0).toString()
                )
                val s7: String = Utils.encryptWithPublicKey(
                    context,
                    mn1.getPreferences().getInt("unique_id", 0).toString()
                )
                val code: Int = SessionAction.START_SESSION.code
                // The start time is sent in whole seconds, while the file name above uses
                // milliseconds.
                val l: Long = System.currentTimeMillis() / 1000
                val s8: String = ScreenOrientation.landscape.name
                // file_duration falls back to 30 when it is not stored.
                val i2: Int = mn1.getPreferences().getInt("file_duration", 30)
                val params: InsertSessionParams = InsertSessionParams(
                    s5,
                    s6,
                    s7,
                    code,
                    0,
                    l,
                    1,
                    0,
                    s8,
                    i2
                )
                mn1.getApiClient().insertSession(params)
            }

            else -> {
                // Tag 17: locks the activity to landscape (0 is SCREEN_ORIENTATION_LANDSCAPE) and
                // opens FootballScoreFragment for the payload game, passing its id under
                // game_id_extra.
                val fragment: GamesDashboardFragment = this.target as GamesDashboardFragment
                fragment.requireActivity().setRequestedOrientation(0)
                val activity: FragmentActivity = fragment.requireActivity()
                val id: Int = (this.payload as GameItem).id
                val fragment1: Fragment = FootballScoreFragment()
                val bundle: Bundle = Bundle()
                bundle.putInt("game_id_extra", id)
                fragment1.setArguments(bundle)
                AppFragmentHelper.loadFragment(activity, fragment1)
            }
        }
    }

    /**
     * String handler for tags 14 and 21.
     */
    fun dispatchString(s2: String) {
        when (this.tag) {
            14 -> {
                // Input that does not parse as a number is ignored. Example: "72.5" sets weight
                // 72.5 and shows "Weight (72.5 Kg)", and "abc" changes nothing.
                if (s2.toDoubleOrNull() != null) {
                    val dl1: GameOptionsFragment = this.target as GameOptionsFragment
                    dl1.getScoreControl().weight = s2.toDouble()
                    (this.payload as ResultCardBinding).footerText.setText("Weight (" + s2 + " Kg)")
                }
            }

            else -> {
                // Tag 21: applies a picked color. The optional target ImageView gets the dot
                // drawable tinted with that color, and the listener in the payload receives the
                // color as six hex digits.
                val view: ImageView? = this.target as ImageView?
                if (view != null) {
                    view.setImageResource(R.drawable.round_dot_red)
                }
                if (view != null) {
                    view.setImageTintList(ColorStateList.valueOf(Color.parseColor(s2)))
                }
                val x: DialogResultListener = this.payload as DialogResultListener
                val os: Array<Any?> = arrayOfNulls<Any>(3)
                // Color.parseColor throws IllegalArgumentException on text it cannot read, after
                // the tint above has already failed the same way.
                val parseColor: Int = Color.parseColor(s2)
                val red: Int = Color.red(parseColor)
                val green: Int = Color.green(parseColor)
                val blue: Int = Color.blue(parseColor)
                val locale: Locale = Locale.getDefault()
                os[0] = red
                os[1] = green
                os[2] = blue
                // Alpha is dropped. Example: "#80FF8000" gives red 255, green 128 and blue 0,
                // which formats as "FF8000".
                val s3: String = String.format(locale, "%02X%02X%02X", *os)
                x.onResult(s3)
                // The shared color picker dialog is dismissed only after the listener has received
                // the result.
                val dialog: AppCompatDialog? = colorPickerDialog
                dialog?.dismiss()
            }
        }
    }
}
