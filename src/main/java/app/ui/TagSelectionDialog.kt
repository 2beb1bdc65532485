package app.ui

import android.Manifest
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.RadioGroup
import app.touch.TouchRouter
import app.ui4.TimelineTouchListener
import app.ui6.CheckedChangeRouter
import app.ui.listeners.ItemClickListener
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.CustomTagsBinding
import app.playbook.PlaybookFolderModel
import app.recording.AppSettings
import app.stats.TagCollectionType
import app.stats.TagColor
import app.ui4.TagAdapter
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.PlayBook.Playbook
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.playbook.PlaybookSelector
import listeners.OnPlaybookSelectedListener

/**
 * The tagging screen: picks custom tags (from a tag collection, the home tags or a playbook) for a
 * new or an edited bookmark of game `gameId`. Built by AppFragmentHelper.createSnipFragment; its
 * dependencies come from ProviderLambda, its broadcasts go to TagSyncReceiver, AudioUrlReceiver and
 * GameIdReceiver, and its buttons to TagActionClickListener, GameSelectClickListener and
 * CollectionTabCheckListener.
 */
class TagSelectionDialog : DialogFragment(), OnPlaybookSelectedListener, app.listeners.SelectionListener {

    @JvmField val className: String = TagSelectionDialog::class.java.canonicalName ?: "TagSelectionDialog"
    @JvmField val requiredPermissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)

    /** Tags of this organization in no collection, gathered by TagMembersLoader for the custom-tags tab. */
    val customTagIds: ArrayList<CustomTag> = ArrayList()
    val playbackReceiver: TagSyncReceiver by lazy { ProviderLambda(this, 1)() as TagSyncReceiver }
    val audioUrlReceiver: AudioUrlReceiver by lazy { ProviderLambda(this, 2)() as AudioUrlReceiver }
    val collectionMappingReceiver: TagSyncReceiver by lazy { ProviderLambda(this, 5)() as TagSyncReceiver }
    val bookmarkInsertedReceiver: TagSyncReceiver by lazy { ProviderLambda(this, 8)() as TagSyncReceiver }
    val preferences: SharedPreferences by lazy { ProviderLambda(this, 10)() as SharedPreferences }
    val userSettings: AppSettings by lazy { ProviderLambda(this, 11)() as AppSettings }
    val repository: DBRepository by lazy { ProviderLambda(this, 13)() as DBRepository }
    val restClient: RestClientController by lazy { ProviderLambda(this, 14)() as RestClientController }
    val organizationId: Int by lazy { ProviderLambda(this, 15)() as Int }
    val customTagListReceiver: TagSyncReceiver by lazy { ProviderLambda(this, 16)() as TagSyncReceiver }
    val gameIdReceiver: GameIdReceiver by lazy { ProviderLambda(this, 17)() as GameIdReceiver }

    lateinit var binding: CustomTagsBinding

    @JvmField var gameId = 0
    @JvmField var bookmarkId = 0
    @JvmField var bookmarkTime = 0L
    @JvmField var preferredView = 0
    @JvmField var teamSnipType = 0
    @JvmField var tagMode = 0
    @JvmField var isEditTag = false
    @JvmField var isPreTag = false
    @JvmField var isFloatingWindow = false
    @JvmField var isFromSnipper = false
    /** Set when a voice note was recorded (the record area released, TouchRouter kind 2). */
    @JvmField var isLoaded = false
    @JvmField var startTimeSeconds = 0L
    @JvmField var pendingStartTimeSeconds = 0L
    @JvmField var filterSelection = NO_FILTER
    @JvmField var selectedListIndex = 0
    @JvmField var selectedPosition = 0
    @JvmField var listType: TagCollectionType = TagCollectionType.CUSTOM_TAG_LISTS

    @JvmField val tagCollectionLists: ArrayList<TagCollectionListItem> = ArrayList()
    @JvmField val pendingTags: ArrayList<TagCollectionListItem> = ArrayList()
    /** All custom tags (ProviderLambda 0), the list each tab filters. */
    val tagList: ArrayList<CustomTag> by lazy { ProviderLambda(this, 0)() as ArrayList<CustomTag> }
    @JvmField var tagAdapter: TagAdapter? = null

    @JvmField var playbookSelector: PlaybookSelector? = null
    @JvmField var selectedPlaybook: Playbook? = null
    @JvmField var rootPlaybook: Playbook? = null
    val sharedTags: MutableList<PlaybookFolderModel> = ArrayList()
    @JvmField val playbookItems: ArrayList<Any?> = ArrayList()
    @JvmField val loadedPlaybooks: ArrayList<Any?> = ArrayList()
    @JvmField val loadedSections: ArrayList<Any?> = ArrayList()
    @JvmField val loadedPlays: ArrayList<Any?> = ArrayList()
    @JvmField val loadedPlayGrids: ArrayList<Any?> = ArrayList()

    private var progressDialog: FullScreenProgressDialog? = null

    /** Ids of the tags checked in the list, comma separated ("" when none). */
    val selectedTagIds: String
        get() = tagAdapter?.selectedEntries?.mapNotNull { ((it as? Pair<*, *>)?.first as? CustomTag)?.id }?.joinToString(",") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            gameId = it.getInt("gameId", 0)
            isEditTag = it.getBoolean("is_edit_tag", false)
            isPreTag = it.getBoolean("is_pre_tag", false)
            bookmarkId = it.getInt("bookmarkId", 0)
            bookmarkTime = it.getLong("bookmarkTime", 0L)
            preferredView = it.getInt("preferred_view", 0)
            teamSnipType = it.getInt("is_team_snip", 0)
            isFloatingWindow = it.getBoolean("is_floating_window", false)
            isFromSnipper = it.getBoolean("is_From_Snipper", false)
        }
        startTimeSeconds = if (bookmarkTime > 0L) bookmarkTime else System.currentTimeMillis() / 1000
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CustomTagsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each control goes to the listener kind written for this screen.
        binding.btnCancelTag.setOnClickListener(TagActionClickListener(this, 1))
        binding.editCustomTag.setOnClickListener(TagActionClickListener(this, 6))
        binding.imageBtnStop.setOnClickListener(TagActionClickListener(this, 3))
        binding.myPlaybook?.setOnClickListener(TagActionClickListener(this, 0))
        binding.bookMarkCaptureSnip.setOnClickListener(GameSelectClickListener(0, binding, this))
        binding.bookMarkCompleteBtn.setOnClickListener(GameSelectClickListener(1, binding, this))
        // Holding the record area records the voice note (released: stored).
        binding.recordHolder.setOnTouchListener(TouchRouter(this, 2))
        (binding.btnPlay as CompoundButton).setOnCheckedChangeListener(CheckedChangeRouter(this, 1))
        binding.playbookBack.setOnClickListener(CheckBoxToggleClickListener(binding, 0))
        (binding.shareOptions as RadioGroup).setOnCheckedChangeListener(CollectionTabCheckListener(0, binding, this))
        (binding.tagTypeSelection as RadioGroup).setOnCheckedChangeListener(CollectionTabCheckListener(1, binding, this))
        val dropDown = binding.allTagTitle as AutoCompleteTextView
        dropDown.onItemClickListener = ItemClickListener(this, 1)
        dropDown.setOnTouchListener(TimelineTouchListener(2, this, binding))
        viewLifecycleOwner.lifecycleScope.launch {
            BookmarkFlagsLoader(this@TagSelectionDialog).load()
            TagMembersLoader(this@TagSelectionDialog, binding).load()
        }
    }

    override fun onResume() {
        super.onResume()
        val manager = LocalBroadcastManager.getInstance(requireContext())
        manager.registerReceiver(playbackReceiver, IntentFilter("audio_playback_status"))
        manager.registerReceiver(collectionMappingReceiver, IntentFilter("create_tag_collection_receiver"))
        manager.registerReceiver(bookmarkInsertedReceiver, IntentFilter("insert_bookmark_result"))
        manager.registerReceiver(customTagListReceiver, IntentFilter("list_custom_tag_receiver"))
        manager.registerReceiver(audioUrlReceiver, IntentFilter("s3_audio_url_result"))
        manager.registerReceiver(gameIdReceiver, IntentFilter("game_update_receiver"))
    }

    override fun onPause() {
        val manager = LocalBroadcastManager.getInstance(requireContext())
        manager.unregisterReceiver(playbackReceiver)
        manager.unregisterReceiver(collectionMappingReceiver)
        manager.unregisterReceiver(bookmarkInsertedReceiver)
        manager.unregisterReceiver(customTagListReceiver)
        manager.unregisterReceiver(audioUrlReceiver)
        manager.unregisterReceiver(gameIdReceiver)
        super.onPause()
    }

    /**
     * Reloads the collection choices of the current listType into the collection drop-down and
     * opens the chosen one (filterSelection, or the game's own tag list once it is among them), as
     * the tag screen's loadTagCollections does.
     */
    fun setupTagCollections() {
        if (!isAdded) return
        val source = if (listType == TagCollectionType.CUSTOM_TAG_LISTS) tagCollectionLists else pendingTags
        val names = source.map { it.listName.orEmpty() }
        val dropDown = binding.allTagTitle as AutoCompleteTextView
        dropDown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names))
        val gameListId = repository.getGameById(gameId)?.customtaglist_id
        val gameList = source.indexOfFirst { it.id == gameListId }
        if (gameList >= 0) filterSelection = gameList
        if (listType == TagCollectionType.CUSTOM_TAG_LISTS && filterSelection in source.indices) {
            dropDown.setText(source[filterSelection].listName, false)
            selectCollection(filterSelection)
        }
    }

    /** Applies collection `position`: the adapter shows only that collection's tags. */
    fun selectCollection(position: Int) {
        if (position !in tagCollectionLists.indices) return
        val item = tagCollectionLists[position]
        tagAdapter?.selectedPosition = item.id ?: 0
        item.tagIds?.let { ids -> tagAdapter?.filterByIds(ids.split(",").map { it.toIntOrNull() ?: 0 }) }
    }

    /** Sends the players of the checked tags for the bookmark the server created, then closes. */
    fun saveTagSelection(bookmarkId: Int) {
        val selected = ArrayList<Any>(tagAdapter?.selectedEntries ?: ArrayList<Any>())
        lifecycleScope.launch { saveBookmark(selected, bookmarkId) }
    }

    /** Offline: the bookmark (text = tag colours) is stored locally instead of being sent. */
    fun saveOfflineBookmark(bookmarkText: String) {
        CoroutineScope(Dispatchers.IO).launch { SaveBookmarkAction(this@TagSelectionDialog, bookmarkText).invoke() }
    }

    /** Back online: offline bookmarks, if any, are handed to the sync service. */
    override fun onNetworkAvailable() {
        if (repository.getOfflineBookmarks().isNotEmpty()) {
            context?.startService(android.content.Intent(context, com.garlato.snipbackai.services.SyncOfflineBookmarkService::class.java))
        }
    }

    /**
     * "tagId#playerId,playerId|tagId#..." for the checked (tag, position) entries; tags without
     * players are left out.
     */
    suspend fun collectTagPlayerIds(selectedItems: ArrayList<Any>): String? {
        val mappings = ArrayList<String>()
        for (entry in selectedItems) {
            val tag = (entry as Pair<*, *>).first as CustomTag
            val players = repository.getCustomTagPlayersByTagId(tag.id ?: 0)
            val playerIds = players.filterNotNull().joinToString(",") { it.playerId.toString() }
            if (playerIds.isNotEmpty()) mappings.add("${tag.id}#$playerIds")
        }
        return mappings.joinToString("|")
    }

    /** Closes the screen the way it was shown: parent back stack, dialog, or activity back stack. */
    fun closeScreen() {
        if (isFloatingWindow) {
            parentFragment?.childFragmentManager?.popBackStack()
        } else if (dialog?.isShowing == true) {
            dismiss()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /** Numbers of the ticked colour check boxes (TagColor), comma separated; NO_TAG when none. */
    fun buildTagColorParam(): String {
        val flags = listOf(binding.colorOne, binding.colorTwo, binding.colorThree, binding.colorFour, binding.colorFive)
        val colors = listOf(TagColor.TAG_1, TagColor.TAG_2, TagColor.TAG_3, TagColor.TAG_4, TagColor.TAG_5)
        val chosen = flags.indices.filter { (flags[it] as CompoundButton).isChecked }.map { colors[it].tagNumber.toString() }
        return if (chosen.isEmpty()) TagColor.NO_TAG.tagNumber.toString() else chosen.joinToString(",")
    }

    // A picked playbook row is remembered and opened with its children (the same lookup the
    // playbook refresh uses to reopen it).
    override fun onPlaybookSelected(playbook: Playbook, position: Int, backPress: Boolean) {
        selectedPlaybook = playbook
        selectedPosition = position
        val children = playbook.type_id?.let { repository.getPlaybooksByParentId(it.toInt()) }
        playbookSelector?.updateItems(PlaybookFolderModel(null, 1, children?.let { ArrayList(it) }, 1), position, backPress, false)
    }

    fun showItems(items: ArrayList<*>, type: Int) {
        dismissLoading()
        sharedTags.clear()
        for (item in items) if (item is Playbook) sharedTags.add(PlaybookFolderModel(item, type, null, 8))
        playbookSelector?.notifyDataSetChanged()
    }

    /** The playbooks arrived (PlaybookCallback): the collection choices are rebuilt. */
    fun onPlaybooksLoaded(loaded: Boolean) {
        dismissLoading()
        setupTagCollections()
    }

    fun showLoading(message: String) {
        if (progressDialog == null) progressDialog = FullScreenProgressDialog(requireActivity())
        progressDialog?.setMessage(message)
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    fun dismissLoading() {
        progressDialog?.dismiss()
    }

    /** Network gone: the recording timer shown in the counter stops. */
    fun onNetworkLost() {
        if (!isAdded) return
        binding.counterHolder.visibility = View.GONE
    }

    companion object {
        const val NO_FILTER = 0
    }
}
