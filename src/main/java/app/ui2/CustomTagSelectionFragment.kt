/*
 * Lets the user pick tags and tag collections for a game bookmark, then passes the selection to a
 * background coroutine or closes the screen. onCreateView reads the arguments, asks the REST
 * client for teams missing from the local database, builds the collection dropdown through
 * loadTagCollections and attaches the click, touch and check listeners. onResume registers eight
 * local broadcast receivers and onPause unregisters them, so broadcast results reach the fragment
 * only while it is resumed. The connectivity callbacks switch between the content and no-network
 * layouts and start or stop a one-second Timer. binding is set in onCreateView and cleared in
 * onDestroyView, and many methods dereference it with !!, so they must run only while the view
 * exists.
 */
package app.ui2

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager.getDefaultSharedPreferences
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapter.TagListAdapter
import app.binding.FragmentCustomTagSelectionBinding
import app.callbacks.OnTagActionListener
import app.listeners.SelectionListener
import app.download2.hideSystemBars
import app.download2.UiUtils.showToast
import app.recording.AppSettings
import app.stats.TagCollectionType
import app.stats.TagColor
import app.stats.UserRole
import app.touch.TouchRouter
import app.ui.CheckBoxToggleClickListener
import app.ui.CoroutineTimerTask
import app.ui.SearchDismissListener
import app.ui.listeners.ItemClickListener
import app.ui4.TagAdapter
import app.ui4.TimelineTouchListener
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.SyncOfflineBookmarkService
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Timer
import kotlin.jvm.internal.Ref

class CustomTagSelectionFragment : Fragment(), OnTagActionListener, SelectionListener {
    val logTag: String = CustomTagSelectionFragment::class.java.canonicalName
    /**
     * Set in onCreateView to the current epoch time in whole seconds, for example 1700000000123 ms
     * becomes 1700000000.
     */
    @JvmField var startTimeSeconds: Long = 0L
    /**
     * At most one timer is kept: onReconnected cancels the old one before replacing it, and
     * onDisconnected and onDestroyView cancel it.
     */
    var refreshTimer: Timer? = null
    @JvmField var pendingRefresh: Boolean = false
    /**
     * Read once on first access from the "org_id" preference, defaulting to 0, so later changes to
     * that preference are not seen by this instance.
     */
    val organizationId: Int by lazy {
        preferences.getInt("org_id", 0)
    }

    /**
     * These lazy values call requireContext on first access, so first use must happen while the
     * fragment is attached or it throws IllegalStateException.
     */
    val database: DBRepository by lazy { DBRepository(requireContext()) }
    private val tagCollectionControl: TagCollectionControl by lazy { TagCollectionControl(requireContext()) }
    /**
     * Created on demand by getSelectedTagColors and refilled on every call.
     */
    lateinit var tagColor: ArrayList<String>

    var isEditTag = false
    @JvmField var isFloatingWindow = false
    var isPreTag = false
    var hasBookmark = false
    var isGlobalThree = 0
    var isGlobalFour = 0
    val preferences: SharedPreferences by lazy { getDefaultSharedPreferences(requireContext()) }
    val appSettings: AppSettings by lazy { AppSettings(requireContext()) }
    @JvmField var binding: FragmentCustomTagSelectionBinding? = null

    @JvmField var gameId = 0


    /**
     * Index into tagCollections of the collection to show; saved in onSaveInstanceState and
     * restored in onCreateView before loadTagCollections reads it.
     */
    @JvmField var filterSelection = 0


    @JvmField var tagFilterMode = 0
    @JvmField var bookmarkId = 0
    @JvmField var preferredView = 0

    /**
     * Released in onDestroyView; getSelectedTagIds and saveSelectedTags treat a null adapter as an
     * empty selection.
     */
    @JvmField var tagListAdapter: TagAdapter? = null

    /** All custom tags (TagControlsFactory index 0), replaced by each emission of the live tags. */
    private var allTags: ArrayList<CustomTag>? = null

    fun getSelectedTags(): ArrayList<CustomTag>? {
        // Only while no list is stored does it take the value of TagControlsFactory(this, 0), cast
        // it to a list and cache it; later calls return the cached or most recently emitted list.
        if (allTags == null) allTags = TagControlsFactory(this, 0)() as ArrayList<CustomTag>
        return allTags
    }

    fun onLiveTagsChanged(tags: List<CustomTag?>?) {
        // A null emission clears the stored list, so the next getSelectedTags call falls back to
        // the factory again; null entries are dropped before copying.
        allTags = tags?.filterNotNull()?.let { ArrayList(it) }
    }

    val selectedTagItems: ArrayList<Any?> by lazy { ArrayList() }
    val restClient: RestClientController by lazy { RestClientController(requireContext()) }
    @JvmField val requiredPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    var bookmarkTime: Long = 0

    @JvmField var tagTypeIndex = 0
    @JvmField var selectedTagType = 0

    @JvmField var tagCollectionType = TagCollectionType.CUSTOM_TAG_LISTS
    @JvmField val tagCollections: ArrayList<TagCollectionListItem> = ArrayList()
    val customTagListItems: MutableList<TagCollectionListItem> = ArrayList()
    @JvmField val tagCollectionSnapshot: ArrayList<CustomTag> = ArrayList()
    val homeListItems: MutableList<TagCollectionListItem> = ArrayList()
    lateinit var tagCollectionAdapter: TagListAdapter
    /**
     * The receivers are lazy so each is built once, and onResume and onPause register and
     * unregister the same instance.
     */
    private val customTagListReceiver: BroadcastReceiver by lazy { TagBroadcastReceiver(this, 4) }

    private val createTagCollectionReceiver: BroadcastReceiver by lazy { TagBroadcastReceiver(this, 1) }

    private val tagCollectionMappingReceiver: BroadcastReceiver by lazy { TagBroadcastReceiver(this, 2) }

    private val insertBookmarkReceiver: BroadcastReceiver by lazy { TagBroadcastReceiver(this, 3) }

    private val bookmarkListReceiver: BackStackReceiver by lazy { BackStackReceiver(this) }
    private val audioUrlReceiver: BookmarkAudioReceiver by lazy { BookmarkAudioReceiver(this) }

    private val audioPlaybackReceiver: BroadcastReceiver by lazy { TagBroadcastReceiver(this, 0) }
    private val gameUpdateReceiver: FragmentRefreshReceiver by lazy { FragmentRefreshReceiver(this) }

    /**
     * Checking the play button starts playback through appSettings; unchecking clears the text
     * field and resets the play button and its holder to their play-state drawables.
     */
    private val checkChangedListener: CompoundButton.OnCheckedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                appSettings.startPlayback()
            } else {
                binding!!.editText.text.clear()
                binding!!.btnPlay.setBackgroundResource(R.drawable.ic_play_icon)
                binding!!.llPlayStopHolder.setBackgroundResource(R.drawable.play_button_bg)
                // (binding!!.templateWaveformView as AudioWaveformPlaybackController).stopPlayback(): no waveform player class in the tree
                // binding!!.audioSeekBar.pleaseResetSeekBar(): no such seek bar class in the tree
            }
        }
    }

    companion object {
        const val DEFAULT_FILTER = 0
    }

    /**
     * Builds "tagId#playerId,playerId|tagId#..." for the given tags; tags without players are skipped.
     */
    suspend fun buildTagPlayerMapping(tags: ArrayList<out Pair<CustomTag, *>>): String {
        // Example: tag 5 with players 7 and 9 and tag 6 with no players give "5#7,9"; tag 6 is
        // left out. A tag with a null id is looked up with id 0.
        val mappings = ArrayList<String>()
        for (tag in tags) {
            val tagId = tag.first.id?.toString()
            val players = database.getCustomTagPlayersByTagId(tag.first.id ?: 0)
            val playerIds = if (!players.isNullOrEmpty()) {
                TextUtils.join(",", players.filterNotNull().map { it.playerId })
            } else {
                ""
            }
            // Tags with no stored players add no entry, so an empty input or all-empty tags yield
            // "".
            if (playerIds.isNotEmpty()) {
                mappings.add("$tagId#$playerIds")
            }
        }
        return TextUtils.join("|", mappings)
    }

    /**
     * Joins the tag numbers of the checked boxes in fixed order TAG_1 to TAG_5, whatever order
     * they were checked in, for example boxes 1 and 3 give the numbers of TAG_1 and TAG_3 joined
     * by a comma.
     */
    fun getSelectedTagColors(): String {
        if (!::tagColor.isInitialized) {
            tagColor = ArrayList()
        }
        // Cleared first so repeated calls do not add duplicates from earlier calls.
        tagColor.clear()
        if (binding!!.cbTag1.isChecked) {
            tagColor.add(TagColor.TAG_1.tagNumber.toString())
        }
        if (binding!!.cbTag2.isChecked) {
            tagColor.add(TagColor.TAG_2.tagNumber.toString())
        }
        if (binding!!.cbTag3.isChecked) {
            tagColor.add(TagColor.TAG_3.tagNumber.toString())
        }
        if (binding!!.cbTag4.isChecked) {
            tagColor.add(TagColor.TAG_4.tagNumber.toString())
        }
        if (binding!!.cbTag5.isChecked) {
            tagColor.add(TagColor.TAG_5.tagNumber.toString())
        }
        // With no box checked the result is the single NO_TAG number, never an empty string.
        if (tagColor.isEmpty()) {
            tagColor.add(TagColor.NO_TAG.tagNumber.toString())
        }
        return TextUtils.join(",", tagColor)
    }

    /**
     * Shows the main content and hides the no-network layout; needs a live view.
     */
    fun onConnected() {
        val customTagsBinding = binding!!
        customTagsBinding.contentLayout.visibility = View.VISIBLE
        customTagsBinding.noNetworkLayout.visibility = View.GONE
    }

    /**
     * Comma-joins the ids of the adapter's selected entries in their list order, for example ids 3
     * and 8 give "3,8"; no adapter or no selection gives "".
     */
    fun getSelectedTagIds(): String {
        var tagIds = ""
        val selectedTags = tagListAdapter?.selectedEntries
        if (selectedTags != null) {
            for (tag in selectedTags) {
                tagIds = if (tagIds.isEmpty()) {
                    tag.first.id.toString()
                } else {
                    "$tagIds,${tag.first.id}"
                }
            }
        }
        return tagIds
    }

    /**
     * With a selection, copies the entries into a new list and runs bookmarkRoasterCoroutine with
     * mode on the IO dispatcher; with none, just pops the back stack, of the parent fragment's
     * child manager in a floating window, else of the activity.
     */
    fun saveSelectedTags(mode: Int) {
        val selectedTags = tagListAdapter?.selectedEntries
        if (!selectedTags.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.IO)
                .launch {
                    bookmarkRoasterCoroutine(ArrayList<Any?>(selectedTags), mode)
                }
        } else if (isFloatingWindow) {
            parentFragment?.childFragmentManager?.popBackStack()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Does nothing when position is outside tagCollections, for example a restored filterSelection
     * that no longer fits the rebuilt list.
     */
    fun selectTagCollection(position: Int) {
        val isInRange = position >= 0 && position < tagCollections.size
        if ((tagCollectionType == TagCollectionType.CUSTOM_TAG_LISTS && tagCollections.isNotEmpty() && isInRange) ||
            (tagCollectionType == TagCollectionType.ORGANIZATION_COLLECTIONS && tagCollections.isNotEmpty() && isInRange) ||
            (tagCollectionType == TagCollectionType.HOME_COLLECTIONS && isInRange)
        ) {
            // Passing false as the filter flag sets the dropdown text without filtering its
            // suggestions.
            binding!!.allTagTitle.setText(tagCollections[position].listName, false)
            // Ids that do not parse become 0, for example "4,x,7" gives [4, 0, 7]; a null tagIds
            // gives a null list, which shows the empty view.
            val tagIds = tagCollections[position].tagIds?.split(",")?.map { it.toIntOrNull() ?: 0 }
            tagListAdapter?.filterByIds(tagIds)
            if (tagIds.isNullOrEmpty()) {
                binding!!.tagRecyclerView.visibility = View.GONE
                binding!!.emptyView.visibility = View.VISIBLE
            } else {
                binding!!.tagRecyclerView.visibility = View.VISIBLE
                binding!!.emptyView.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds tagCollections from the organization and home lists returned by
     * getTagCollection(null): custom lists take list_type 1 from both, organization mode takes
     * list_type 2 organization items, and home mode takes list_type 2 home items.
     */
    fun loadTagCollections() {
        tagCollections.clear()
        homeListItems.clear()
        customTagListItems.clear()
        val tagCollection = tagCollectionControl.getTagCollection(null)
        val organizationCollections = tagCollection.first
        val homeCollections = tagCollection.second
        if (tagCollectionType == TagCollectionType.CUSTOM_TAG_LISTS) {
            tagCollections.addAll(organizationCollections.filter { it.list_type == 1 })
            for (item in homeCollections.filter { it.list_type == 1 }) {
                // Home items are flagged with isHome = 1 and also kept in homeListItems.
                item.isHome = 1
                homeListItems.add(item)
            }
            tagCollections.addAll(homeListItems)
        } else if (tagCollectionType == TagCollectionType.ORGANIZATION_COLLECTIONS) {
            tagCollections.addAll(organizationCollections.filter { it.list_type == 2 })
        } else {
            val homeTagCollections = homeCollections.filter { it.list_type == 2 }
            for (item in homeTagCollections) {
                item.isHome = 1
                homeListItems.add(item)
            }
            if (homeTagCollections.isNotEmpty()) {
                tagCollections.addAll(homeListItems)
            } else {
                tagCollections.clear()
            }
        }

        val collectionView = binding!!.allTagTitle
        // TYPE_NULL stops the keyboard from editing the field, so it can only be changed through
        // the dropdown.
        collectionView.inputType = InputType.TYPE_NULL
        collectionView.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(
                collectionView.resources,
                R.drawable.resolution_spinner_background,
                null
            )
        )
        // A new adapter is built on each call and bound to the dropdown, replacing the previous
        // one.
        tagCollectionAdapter = TagListAdapter(requireContext(), tagCollections)
        binding!!.allTagTitle.setAdapter(tagCollectionAdapter)
        tagCollectionAdapter.setNotifyOnChange(true)
        tagCollectionAdapter.notifyDataSetChanged()

        // If the game's stored list id matches a collection, filterSelection becomes its index,
        // for example ids [10, 12, 15] and stored id 12 give 1; with no match filterSelection
        // keeps its earlier value.
        val customTagListId = database.getGameById(gameId)?.customtaglist_id
        if (tagCollections.isEmpty()) {
            binding!!.emptyView.visibility = View.VISIBLE
            binding!!.tagRecyclerView.visibility = View.GONE
        } else {
            var selectedCollection: TagCollectionListItem? = null
            if (tagCollections.any { it.id == customTagListId }) {
                selectedCollection = tagCollections.first { it.id == customTagListId }
            }
            if (selectedCollection != null) {
                binding!!.emptyView.visibility = View.GONE
                binding!!.tagRecyclerView.visibility = View.VISIBLE
                filterSelection = tagCollections.indexOf(selectedCollection)
            }
            // Organization and home modes always show the first collection and hide the tag input;
            // only custom-list mode uses filterSelection.
            if (tagCollectionType == TagCollectionType.ORGANIZATION_COLLECTIONS) {
                selectTagCollection(0)
                binding!!.tagInputLayout.visibility = View.GONE
            } else if (tagCollectionType == TagCollectionType.HOME_COLLECTIONS) {
                selectTagCollection(0)
                binding!!.tagInputLayout.visibility = View.GONE
            } else {
                binding!!.tagInputLayout.visibility = View.VISIBLE
                selectTagCollection(filterSelection)
            }
        }
    }

    /**
     * Shows the offline toast only while attached, since context is null otherwise.
     */
    fun onNetworkLost() {
        val context = context
        if (context != null) {
            showToast(context, "Snipping in offline mode", false)
        }
    }

    /**
     * Starts the sync service only when the database holds offline bookmarks.
     */
    override fun onNetworkAvailable() {
        if (database.getOfflineBookmarks().isNotEmpty()) {
            context?.startService(Intent(context, SyncOfflineBookmarkService::class.java))
        }
    }

    /**
     * Besides swapping layouts, shows the status icon instead of elapsed time and cancels the
     * timer, which stops further elapsed-time updates.
     */
    fun onDisconnected() {
        val customTagsBinding = binding!!
        customTagsBinding.contentLayout.visibility = View.GONE
        customTagsBinding.noNetworkLayout.visibility = View.VISIBLE
        val timerBinding = binding!!
        timerBinding.statusIcon.visibility = View.VISIBLE
        timerBinding.elapsedTimeText.visibility = View.GONE
        refreshTimer?.cancel()
    }

    /**
     * The timer restarts only when recording is active; otherwise only the layouts change.
     */
    fun onReconnected() {
        val customTagsBinding = binding!!
        customTagsBinding.contentLayout.visibility = View.VISIBLE
        customTagsBinding.noNetworkLayout.visibility = View.GONE
        if (appSettings.isRecordingActive) {
            // Elapsed-time counters updated by the timer task every second
            val seconds = Ref.IntRef()
            val minutes = Ref.IntRef()
            val hours = Ref.IntRef()
            val timerBinding = binding!!
            timerBinding.statusIcon.visibility = View.GONE
            timerBinding.elapsedTimeText.visibility = View.VISIBLE
            // Cancelling first prevents two timers from ticking at once.
            refreshTimer?.cancel()
            val timer = Timer()
            refreshTimer = timer
            // Runs the task right away and then every 1000 ms on the Timer's own thread.
            timer.scheduleAtFixedRate(CoroutineTimerTask(seconds, this, minutes, hours, 2), 0L, 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("CustomTagSelectionScreen", logTag)
        val arguments = arguments
        // Missing arguments or a missing key both give false.
        isFloatingWindow = arguments?.getBoolean("is_floating_window", false)?:false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomTagSelectionBinding.inflate(inflater, container)
        val customTagsBinding = binding!!
        startTimeSeconds = System.currentTimeMillis() / 1000

        // requireArguments throws if the fragment was created without arguments.
        val args = requireArguments()
        gameId = args.getInt("gameId")
        isEditTag = args.getBoolean("is_edit_tag")
        isPreTag = args.getBoolean("is_pre_tag")
        bookmarkId = args.getInt("bookmarkId")
        preferredView = args.getInt("preferred_view")
        bookmarkTime = args.getLong("bookmarkTime")

        CoroutineScope(Dispatchers.Main)
            .launch {
                BookmarkLoadCoroutine(this@CustomTagSelectionFragment)(this)
            }


        // Collects the ids of mapped teams that are not type 3 and not yet in the local database,
        // for example cached team 4, missing team 9 and type-3 team 11 give "9".
        val game = database.getGameById(gameId)
        val mapping = game?.teamMapping
        if (game != null && mapping != null) {
            var listOfTeamIds = ""

            for (teamObj in mapping) {
                if (teamObj.type == null || teamObj.type != 3) {
                    val teamId = teamObj.team_id
                    val team = teamId?.let { database.getTeamById(it.toInt()) }

                    if (teamId != null && team == null) {
                        listOfTeamIds = if (listOfTeamIds.isEmpty()) {
                            "${teamObj.team_id}"
                        } else {
                            "$listOfTeamIds,${teamObj.team_id}"
                        }
                    }
                }
            }

            // Both requests are sent only when some team is missing, with the "user_id"
            // preference, defaulting to 0, as the user id.
            if (listOfTeamIds.isNotEmpty()) {
                restClient.listTeamsByTeamIds(preferences.getInt("user_id", 0), listOfTeamIds)
                restClient.listAllUsersByTeamIds(preferences.getInt("user_id", 0), listOfTeamIds)
            }

        }

        val isRestricted = Utils.isHomeUserInOrg(
            organizationId,
            requireContext()
        )
        if (isRestricted) {
            customTagsBinding.imageBtnStop2.visibility = View.VISIBLE
            customTagsBinding.imageBtnStop2.visibility = View.GONE
        } else {
            customTagsBinding.imageBtnStop2.visibility = View.VISIBLE
            val organization = database.getOrganizationById(organizationId)
            customTagsBinding.imageBtnStop2.text = organization?.name
        }

        customTagsBinding.tagInputLayout.visibility = View.VISIBLE
        customTagsBinding.customTagsTitle.isChecked
        // Restored before loadTagCollections so the saved index is the default selection in
        // custom-list mode.
        if (savedInstanceState != null) {
            filterSelection = savedInstanceState.getInt("filterSelection")
        }
        loadTagCollections()

        CoroutineScope(Dispatchers.Main)
            .launch {
                TagSelectionSetup(this@CustomTagSelectionFragment, customTagsBinding).apply()
            }

        // Non-coaches can only choose the myself option; teams and both stay disabled.
        val isHeadCoach = preferences.getBoolean("is_coach", false)
        if (isHeadCoach) {
            customTagsBinding.btnTeams.setEnabled(true)
            customTagsBinding.btnMyself.setEnabled(true)
            customTagsBinding.btnBoth.setEnabled(true)
        } else {
            customTagsBinding.btnTeams.setEnabled(false)
            customTagsBinding.btnMyself.setEnabled(true)
            customTagsBinding.btnBoth.setEnabled(false)
        }
        val permission = arrayOf(
            UserRole.HOME_USER.roleId,
            UserRole.FOLLOWER.roleId,
            UserRole.RECRUITER.roleId
        )
        // Home users, followers and recruiters cannot choose the players option.
        if (Utils.getUserRoleId(requireActivity()) in permission) {
            customTagsBinding.btnPlayers.setEnabled(false)
        }


        // In edit mode the radio choice comes from tagTypeIndex and selectedTagType;
        // selectedTagType 1 is checked last, so both overrides the index choice.
        if (isEditTag) {
            if (tagTypeIndex == 0) {
                customTagsBinding.tagTypeSelection.check(R.id.btn_myself)
            }
            if (tagTypeIndex == 1) {
                customTagsBinding.tagTypeSelection.check(R.id.btn_teams)
            }
            if (tagTypeIndex == 2) {
                customTagsBinding.tagTypeSelection.check(R.id.btn_players)
            }
            if (selectedTagType == 1) {
                customTagsBinding.tagTypeSelection.check(R.id.btn_Both)
            }
        } else if (preferences.getInt("tag_type", 0) == 0) {
            selectedTagType = 0
            tagTypeIndex = 0
            customTagsBinding.tagTypeSelection.check(R.id.btn_myself)
        } else if (preferences.getInt("tag_type", 0) == 1) {
            tagTypeIndex = 1
            selectedTagType = 0
            customTagsBinding.tagTypeSelection.check(R.id.btn_teams)
        } else if (preferences.getInt("tag_type", 0) == 2) {
            selectedTagType = 1
            tagTypeIndex = 0
            customTagsBinding.tagTypeSelection.check(R.id.btn_Both)
        } else if (preferences.getInt("tag_type", 0) == 3) {
            tagTypeIndex = 2
            selectedTagType = 3
            customTagsBinding.tagTypeSelection.check(R.id.btn_players)
        }

        val cancelClickListener = TagSelectionClickListener(this, 0)

        customTagsBinding.btnCancelTag.setOnClickListener(cancelClickListener)


        customTagsBinding.mainLayout.setOnTouchListener(
            TouchRouter(
                this,
                4
            )
        )


        customTagsBinding.bookMarkCaptureSnip.setOnClickListener(
            UploadClickListener(0, customTagsBinding, this)
        )
        customTagsBinding.bookMarkCompleteBtn.setOnClickListener(
            UploadClickListener(1, customTagsBinding, this)
        )

        customTagsBinding.allTagTitle.setOnDismissListener(
            SearchDismissListener(customTagsBinding.allTagTitle, 1)
        )
        customTagsBinding.allTagTitle.setOnTouchListener(
            TimelineTouchListener(3, this, customTagsBinding)
        )
        customTagsBinding.allTagTitle.onItemClickListener =
            ItemClickListener(this, 2)

        val editClickListener = TagSelectionClickListener(this, 2)

        customTagsBinding.editCustomTag.setOnClickListener(editClickListener)
        customTagsBinding.playbookBack.setOnClickListener(
            CheckBoxToggleClickListener(customTagsBinding, 1)
        )
        customTagsBinding.btnPlay.setOnCheckedChangeListener(checkChangedListener)


        val deleteClickListener = TagSelectionClickListener(this, 3)

        customTagsBinding.imageBtnDelete.setOnClickListener(deleteClickListener)

        customTagsBinding.imageBtnStop.setOnClickListener(
            TagSelectionClickListener(this, 1)
        )


        customTagsBinding.tagTypeSelection.setOnCheckedChangeListener(
            TagRadioListener(0, customTagsBinding, this)
        )
        customTagsBinding.tagItems.setOnCheckedChangeListener(
            TagRadioListener(1, customTagsBinding, this)
        )

        // The root of the inflated binding is the fragment's view.
        return binding!!.rootLayout
    }

    /**
     * Cancels the timer and drops the binding and adapter; callbacks that dereference binding
     * after this throw a NullPointerException.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        refreshTimer?.cancel()
        refreshTimer = null
        binding = null
        tagListAdapter = null
    }

    /**
     * Unregisters the same eight receivers that onResume registers, so none stays registered while
     * paused.
     */
    override fun onPause() {
        val localBroadcastManager =
            LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.unregisterReceiver(customTagListReceiver)
        localBroadcastManager.unregisterReceiver(insertBookmarkReceiver)
        localBroadcastManager.unregisterReceiver(bookmarkListReceiver)
        localBroadcastManager.unregisterReceiver(audioUrlReceiver)
        localBroadcastManager.unregisterReceiver(audioPlaybackReceiver)
        localBroadcastManager.unregisterReceiver(gameUpdateReceiver)
        localBroadcastManager.unregisterReceiver(createTagCollectionReceiver)
        localBroadcastManager.unregisterReceiver(tagCollectionMappingReceiver)
        super.onPause()
    }

    /**
     * Each receiver listens for a single local broadcast action; they are registered again on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        hideSystemBars(requireActivity())
        val localBroadcastManager =
            LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.registerReceiver(
            customTagListReceiver,
            IntentFilter("list_custom_tag_receiver")
        )
        localBroadcastManager.registerReceiver(
            insertBookmarkReceiver,
            IntentFilter("insert_bookmark_result")
        )
        localBroadcastManager.registerReceiver(
            bookmarkListReceiver,
            IntentFilter("bookmark_list_result")
        )
        localBroadcastManager.registerReceiver(
            audioUrlReceiver,
            IntentFilter("s3_audio_url_result")
        )
        localBroadcastManager.registerReceiver(
            audioPlaybackReceiver,
            IntentFilter("audio_playback_status")
        )
        localBroadcastManager.registerReceiver(
            gameUpdateReceiver,
            IntentFilter("game_update_receiver")
        )
        localBroadcastManager.registerReceiver(
            createTagCollectionReceiver,
            IntentFilter("create_tag_collection_receiver")
        )
        localBroadcastManager.registerReceiver(
            tagCollectionMappingReceiver,
            IntentFilter("list_tags_with_org_custom_collection_mapping_receiver")
        )
        // The listener receives the context wrapped in a WeakReference.
        FirebaseUtil.setFirebaseGameUploadStatusListener(WeakReference(requireContext()))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current collection index so onCreateView can restore it after recreation.
        outState.putInt("filterSelection", filterSelection)
        super.onSaveInstanceState(outState)
    }
}
