package app.ui2

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.VectorDrawable
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.control.WhiteboardCaptureControl
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.services.SyncOfflineBookmarkService
import com.garlato.snipbackai.utils.Utils
import app.analytics.NoopHelper
import app.anim.AnimationEndAction
import app.binding.PlayerScreenBinding
import app.binding.VideoTrimBinding
import app.download2.HighlightReelRestoreData
import app.download2.runIfFragmentActive
import app.gesture.GestureHandler
import app.overlay.BaseballScoreboardOverlay
import app.overlay.ScoreboardOverlay
import app.overlay.StatReportDialog
import app.overlay.TennisStatOverlay
import app.overlay.VolleyballStatOverlay
import app.stats.PlaybackState
import app.stats.TeamFilter
import app.ui.DialogHelper
import app.ui.FullScreenProgressDialog
import app.ui.StatsRenderer
import app.ui3.CancelDialogClickListener
import app.ui4.BookmarkMergeListener
import app.ui4.BookmarksAdapter
import app.ui4.HighlightsAdapter
import app.ui4.PlayerListAdapter
import app.ui4.PreviewPhotosAdapter
import app.ui4.SnipReelAdapter
import app.ui4.TeamAdapter
import app.listeners.AudioListener
import app.listeners.BaseListener
import app.listeners.BookmarkActionListener
import app.listeners.BookmarkControlListener
import app.listeners.BookmarkListener
import app.listeners.BookmarkListener2
import app.listeners.ClockListener
import app.listeners.ControlListener
import app.listeners.DialogResultListener
import app.ui.listeners.DismissListener
import app.listeners.DrawListener
import app.recruiter.ProgressListener
import app.listeners.SelectionListener
import app.listeners.TagListener
import app.listeners.TeamSelectListener
import kotlinx.coroutines.Job
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/*
 * This excerpt is one section of a larger fragment. It covers the video
 * layout, the stats and scoreboard overlays, the share and reel picker
 * dialogs, the saved-highlight state and the offline bookmark sync.
 *
 * Members declared in other sections and used below:
 *   fun pausePlayback()
 *   fun changeCameraStream(type: Int, value: String?, item: BookmarksItem?)
 *   fun getEventsViewModel(): TennisScoreboardDialog?
 *   fun refreshPlaybackState()
 *   fun getControlsViewModel(): VolleyballScoreDialog?
 *   fun getBookmarkViewModel(): WeightliftingResultDialog?
 *   fun getPreferences(): SharedPreferences?
 *   fun getRepository(): DBRepository?
 *   fun getRestClient(): RestClientController?
 */
class AccountFragment : Fragment(), BookmarkListener,
    BookmarkActionListener, BookmarkListener2, TagListener, DialogResultListener, AudioListener,
    BookmarkControlListener, DismissListener, TeamSelectListener, DrawListener, ClockListener, ControlListener, ProgressListener, SelectionListener, BaseListener {
    var controlsBinding: SnipReelAdapter? = null
    lateinit var shareHighReelListAdapter: HighlightsAdapter
    var playersAdapter: PlayerListAdapter? = null
    var statsBinding: TeamAdapter? = null
    var binding: PlayerScreenBinding? = null
    var bottomControlsBinding: VideoTrimBinding? = null
    var lastSeekTime: Long = 0L
    var popupWindow: PopupWindow? = null
    var whiteboardCaptureControl: WhiteboardCaptureControl? = null
    lateinit var bmControl: BookmarkControl
    var isDragging = false
    var isLoading = false
    var isStatProgress = false
    var defaultGameOverlayShowing = false
    var gestureHandler: GestureHandler? = null
    var isPlayerReady = false
    var audioAdapter: PreviewPhotosAdapter? = null
    var gameId: Int = 0
    var isOverlayShown = false
    var statJob: Job? = null
    var volleyballController: VolleyballStatOverlay? = null
    var secondaryController: TennisStatOverlay? = null
    var volleyballScore: VolleyballScore? = null
    var tennisScore: TennisScore? = null
    var defaultGameScore: DefaultGameScore? = null
    var player: ExoPlayer? = null
    var isDeleteMode = false
    var bookmarkAdapter: BookmarksAdapter? = null
    val logTag: String? = AccountFragment::class.java.canonicalName
    var teamList: List<TeamItem> = ArrayList()
    var userList: List<Players> = ArrayList()
    val swipeThreshold: Int
    val swipeVelocityThreshold: Int
    val longPressTimeout: Int
    var streamUrl: String? = null
    var touchPoint: PointF? = null
    val isProcessing: AtomicBoolean
    var isBasketballLoaded = false
    var wasPlaying = false
    var isSeeking = false
    var teamSide: TeamFilter? = null
    var isFirstHighlight = false
    var playbackState: PlaybackState? = null
    val snipListLazy: Lazy<List<*>>
    val eventsLazy: Lazy<*>
    val teamsListLazy: Lazy<List<*>>
    val playersListLazy: Lazy<List<*>>
    val controlsLazy: Lazy<*>
    val bookmarkLazy: Lazy<*>
    val statsRendererLazy: Lazy<StatsRenderer?>
    val reelSheetLazy: Lazy<*>
    val gameStatsSheetLazy: Lazy<*>
    val scoreViewModelLazy: Lazy<DialogHelper>
    val shareDialogLazy: Lazy<*>
    val statReportDialogLazy: Lazy<StatReportDialog>
    val scoreboardOverlayLazy: Lazy<ScoreboardOverlay>
    val baseballScoreboardOverlayLazy: Lazy<BaseballScoreboardOverlay>
    val audioManagerLazy: Lazy<AudioManager>
    val loadingDialogLazy: Lazy<*>

    /**
     * This runs only while the shared isFirstLoad flag is set. Otherwise it returns before
     * touching the layout or the player's scaling mode.
     */
    fun updateVideoLayout() {
        if (!isFirstLoad)
            return

        if (isBasketballLoaded) {
            val playerBinding = binding!!
            val gesturePanel = playerBinding.gesturePanel
            // Moves the gesture panel down by its own measured height over 400 ms. Before the
            // first measure pass that height is 0, so the panel would not move.
            gesturePanel.animate().translationYBy(gesturePanel.measuredHeight.toFloat())
                .setListener(AnimationFlagListener(this, 1))
                .setDuration(400L)
                .withStartAction(VisibilityRunnable(playerBinding, 1))
                .withEndAction(AnimationEndAction(2))
            // The controls slide up only when at least one bookmark is available. With an empty
            // list they keep their current position.
            if (bmControl.availableBookmarkList.isNotEmpty()) {
                val controlsLayout = playerBinding.controlsLayout
                controlsLayout.animate().translationYBy(-controlsLayout.measuredHeight.toFloat())
                    .setDuration(400L)
                    .withStartAction(PlayerVisibilityRunnable(2, playerBinding, this))
            }
        }

        // player must already exist here, or the !! throws.
        player!!.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
    }

    fun prepareStatsView() {
        runIfFragmentActive(this, ScoreboardUpdater(this, 22))
    }

    override fun onTeamSelected(item: TeamItem?) {
        if (item != null) {
            statsBinding?.toggleSelection(item)
        }
    }

    fun getAudioManager(): AudioManager {
        return audioManagerLazy.value
    }

    fun showStatsPopup(event: Int) {
        val select: Boolean = bmControl.availableBookmarkList.isNotEmpty()
                || bmControl.mySnipsList.isNotEmpty()
                || bmControl.teamsSnipsList.isNotEmpty()
                || bmControl.statSnipsList.isNotEmpty()

        getStatsRenderer()?.apply {
            showStatsIconPopup(
                requireActivity(),
                binding!!.statsIcon,
                gameId,
                event,
                this@AccountFragment
            )
        }
    }

    fun getTeamsList(): List<*> {
        return teamsListLazy.value
    }

    fun showShareGameDialog(gameInfo: GameItem) {
        /* Show dialog to share game */
        val dialog = Dialog(requireActivity())
        dialog.setContentView(com.garlato.snipbackai.R.layout.dailog_share_game)
        // With cancelling turned off, the back key and taps outside do not dismiss the dialog, so
        // it has to be closed from its own buttons.
        dialog.setCancelable(false)
        val search = dialog.findViewById<AppCompatEditText>(com.garlato.snipbackai.R.id.search)
        val globalSearch = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.global_search)
        val recyclerView = dialog.findViewById<RecyclerView>(com.garlato.snipbackai.R.id.recycler_view_items)
        val btnTeams = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.btn_teams)
        val btnPlayers = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.btn_players)
        val btnBack = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.btn_back)
        val btnShare = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.btn_share)

        search.filters = arrayOf<InputFilter>(Utils.DEFAULT_OPTION)
        // Global search starts disabled and half transparent. The search text watcher gets this
        // view, so it can change that state.
        globalSearch.alpha = 0.5f
        globalSearch.isEnabled = false
        // A new team adapter and a new player adapter replace the fields on every call.
        // onTeamSelected and onPlayerSelected therefore act on the most recent share dialog.
        statsBinding = TeamAdapter(requireActivity(), this)
        playersAdapter = PlayerListAdapter(requireActivity(), this)

        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        val repository = DBRepository(requireContext())
        // The org id falls back to 0 when there are no preferences or no stored value.
        teamList = repository.getTeamList(
            getPreferences()?.getInt(
                "org_id",
                0
            ) ?: 0
        )
        userList = repository.allUsers

        // The players list is shown first. The two tab listeners swap the list when tapped.
        recyclerView.adapter = playersAdapter
        playersAdapter?.setPlayers(userList)

        btnBack?.setOnClickListener(CancelDialogClickListener(dialog, 27))

        btnTeams?.setOnClickListener(TabSwitchListener(this@AccountFragment, recyclerView, btnTeams, btnPlayers, 0))
        btnPlayers?.setOnClickListener(TabSwitchListener(this@AccountFragment, recyclerView, btnPlayers, btnTeams, 1))

        search.addTextChangedListener(SearchTextWatcher(this@AccountFragment, globalSearch, recyclerView))

        val apiInterface = RetrofitInstance.getRetrofitInstance(requireActivity())
            .create(ApiInterface::class.java)
        globalSearch.setOnClickListener(
            Click(
                this@AccountFragment,
                apiInterface,
                recyclerView,
                0
            )
        )

        btnShare.setOnClickListener(
            GameDialogClickListener2(
                dialog,
                this@AccountFragment,
                gameInfo,
                0
            )
        )
        dialog.show()
    }

    fun getPlayersList(): List<*> {
        return playersListLazy.value
    }

    /**
     * When the fragment is detached there is no activity, so nothing is shown, and requireActivity
     * is never reached to throw.
     */
    fun showDuplicateSnipDialog() {
        val fragmentActivity = activity
        val dialog = if (fragmentActivity != null) Dialog(fragmentActivity) else null
        if (dialog != null) {
            dialog.setContentView(com.garlato.snipbackai.R.layout.dialogue_duplicate_snip)
            dialog.setCancelable(false)
            val btnYes = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.yes)
            val btnCancel = dialog.findViewById<TextView>(com.garlato.snipbackai.R.id.cancel)
            btnYes.setOnClickListener(ConfirmDialogClickListener(this, dialog, 2))
            btnCancel.setOnClickListener(CancelDialogClickListener(dialog, 26))
            dialog.show()
        }
    }

    /**
     * SRC_ATOP keeps the icon's own alpha and replaces only the colour, so transparent areas stay
     * transparent. The filter is set on the drawable that was passed in, so that drawable stays
     * tinted after this returns.
     */
    fun getTintedBitmap(drawable: VectorDrawable, color: Int): Bitmap {
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        // The bitmap is sized from the drawable's intrinsic size, so a 24x24 icon gives a 24x24
        // ARGB_8888 bitmap of 24*24*4 = 2304 bytes. A drawable with no intrinsic size reports -1
        // or 0, and createBitmap throws for that.
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must cover the whole canvas, or the drawable draws with empty bounds and the
        // bitmap stays blank.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun showReelPickerDialog(
        currentGame: GameItem,
        isHighlight: Boolean
    ) {
        // The dialog is shown before its list gets a layout manager and adapter. The empty message
        // is set from the adapter's items at this moment.
        val customDialog = Dialog(requireActivity())
        val dialogBinding =
            com.google.android.material.datepicker.c.i(
                layoutInflater
            )
        customDialog.setContentView(dialogBinding.b())
        customDialog.setCancelable(false)
        customDialog.show()
        (dialogBinding.v as RecyclerView)
            .layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val headerTitle = dialogBinding.d_2 as TextView
        val emptyMessage = dialogBinding.u as TextView
        if (isHighlight) {
            // shareHighReelListAdapter is lateinit. Reaching this branch before it is assigned
            // throws.
            if (shareHighReelListAdapter.items.isNotEmpty()) {
                emptyMessage.visibility = View.GONE
            } else {
                emptyMessage.visibility = View.VISIBLE
            }
            headerTitle.text = "Select Highlight Reels"
            (dialogBinding.v as RecyclerView).adapter = shareHighReelListAdapter
        } else {
            // A missing snip reel adapter counts as empty, so the empty message shows.
            if (controlsBinding?.items?.isNotEmpty() == true) {
                emptyMessage.visibility = View.GONE
            } else {
                emptyMessage.visibility = View.VISIBLE
            }
            headerTitle.text = "Select Snip Reels"
            (dialogBinding.v as RecyclerView)
                .adapter = controlsBinding
        }

        (dialogBinding.c_2 as TextView).setOnClickListener(
            GameDialogClickListener2(
                customDialog,
                this@AccountFragment,
                currentGame,
                1
            )
        )
        (dialogBinding.e as TextView).setOnClickListener(
            GameDialogClickListener4(
                this@AccountFragment,
                isHighlight,
                customDialog,
                currentGame,
                2
            )
        )
    }

    /**
     * A highlight with both a file name and an audio mix URL plays at once. Otherwise the merged
     * bookmark is watched for that game id, with 0 when the id is null. Playback is paused in both
     * paths.
     */
    override fun onHighlightClicked(highlight: Highlights) {
        if (!highlight.fileName.isNullOrEmpty() && !highlight.audioMixUrl.isNullOrEmpty()) {
            getStatsRenderer()?.apply {
                showVideoPlayerDialog(
                    requireActivity(),
                    highlight.fileName,
                    highlight.audioMixUrl
                )
            }
            pausePlayback()
            return
        }
        context?.let {
            // The game id is passed on as a string, so a null id becomes "0".
            val id = highlight.gameId ?: 0
            val bookmarkId = highlight.id
            Log.d(logTag, "setFirebaseListener: listening for changes")
            FirebaseUtil.getFirebaseMergeBookmarkReference(
                "" + id,
                bookmarkId
            ).d(
                BookmarkMergeListener(this, it, bookmarkId, 4)
            )
        }
        pausePlayback()
    }

    fun getStatsRenderer(): StatsRenderer? {
        return statsRendererLazy.value
    }

    /**
     * The overlay is refreshed in place when it is visible. Without overlay permission the system
     * settings screen opens instead, with request code 0. The other overlay toggles use the same
     * code, so a result cannot tell which overlay asked.
     */
    fun toggleTennisOverlay() {
        if (getEventsViewModel()?.isVisible == true) {
            getEventsViewModel()
            getEventsViewModel()?.updateScore(tennisScore)
        } else if (!Settings.canDrawOverlays(requireContext())) {
            // Opens the settings where the user can grant overlay permission
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            )
            startActivityForResult(intent, 0)
        } else {
            // Permission is already granted
            runIfFragmentActive(
                this,
                ScoreboardUpdater(this, 23)
            )
        }
    }

    override fun onPlayerSelected(players: Players) {
        playersAdapter?.toggleSelection(players)
    }

    fun getSnipList(): List<*> {
        return snipListLazy.value
    }

    /**
     * The tennis overlay is built once and reused. It stays null while the fragment is detached,
     * and the apply below is then skipped.
     */
    fun showTennisStats() {
        if (secondaryController == null) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                secondaryController = TennisStatOverlay(fragmentActivity, binding!!.root, this)
            }
        }

        secondaryController?.apply {
            // The visibility listener is replaced on every call, including when the overlay
            // already existed.
            visibilityListener = NoopHelper(4)
        }

        prepareStatsView()

        getRestClient()?.apply {
            getTennisStatReport(
                requireContext(),
                gameId,
                FullScreenProgressDialog(requireActivity())
            )
        }
    }

    override fun onPopupItemSelected(items: Int, action: String?) {
        // The popup is closed before the stream changes. No bookmark item goes with a popup
        // choice.
        popupWindow?.dismiss()
        changeCameraStream(
            items,
            action,
            null
        )
    }

    fun getScoreViewModel(): DialogHelper {
        return scoreViewModelLazy.value
    }

    fun loadSnapshotImages(fileDir: File) {
        if (fileDir.exists()) {
            // listFiles returns null when the path is not a directory or cannot be read. The
            // null-safe loop then adds nothing, and the strip gets an empty adapter.
            val snapshotFiles = fileDir.listFiles()
            val imageBitmaps = arrayListOf<Bitmap>()
            snapshotFiles?.forEach { file ->
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                imageBitmaps.add(bitmap)
            }

            bottomControlsBinding!!.progressBar.visibility = if (snapshotFiles.isNullOrEmpty())
                View.VISIBLE else View.GONE

            audioAdapter = PreviewPhotosAdapter(requireContext(), imageBitmaps)
            bottomControlsBinding!!.previewFrameList.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // Stable ids must be set before the adapter is attached below. RecyclerView throws if
            // this changes once observers are registered.
            audioAdapter!!.setHasStableIds(true)
            val controls = bottomControlsBinding!!
            with(
                controls.previewFrameList
            ) {
                adapter = audioAdapter
                adapter?.notifyDataSetChanged()
                // Layout is frozen once the adapter is set, so the preview strip stops reacting to
                // later item or layout changes.
                suppressLayout(true)
                controls.progressBar.visibility = View.GONE

                scrollToPosition(audioAdapter!!.itemCount)
            }
        } else {
            bottomControlsBinding!!.progressBar.visibility = View.GONE
        }
    }

    override fun onTeamItemAction(item: TeamItem) {}

    override fun onBookmarkSelectionToggled(item: BookmarksItem) {
        // Selections only count in delete mode. After each toggle the adapter gets the whole
        // deleted list again, not just the changed item.
        if (isDeleteMode) {
            bmControl.removeOrAddDBLByAvailability(item)
            bookmarkAdapter?.setDeletedBookmarks(bmControl.deletedBookMarkList)
        }
    }

    fun getStatReportDialog(): StatReportDialog {
        return statReportDialogLazy.value
    }

    fun toggleVolleyballOverlay() {
        if (getControlsViewModel()?.isVisible == true) {
            getControlsViewModel()
            getControlsViewModel()?.updateScore(volleyballScore)
        } else if (!Settings.canDrawOverlays(requireContext())) {
            // Opens the settings where the user can grant overlay permission
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            )
            startActivityForResult(intent, 0)
        } else {
            // Permission is already granted
            runIfFragmentActive(
                this,
                ScoreboardUpdater(this, 24)
            )
        }
    }

    fun getScoreboardOverlay(): ScoreboardOverlay {
        return scoreboardOverlayLazy.value
    }

    /**
     * The volleyball overlay is built once and reused, in the same way as the tennis overlay.
     */
    fun showVolleyballStats() {
        if (volleyballController == null) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                volleyballController = VolleyballStatOverlay(fragmentActivity, binding!!.root, this)
            }
        }

        volleyballController?.apply {
            visibilityListener = NoopHelper(5)
        }

        prepareStatsView()

        getRestClient()?.apply {
            getVolleyballStatReport(
                requireContext(),
                gameId
            )
        }
    }

    // Stores the current bookmark list with the saved minimized highlight reel state
    override fun onReelMinimized() {
        // The saved reel state is rewritten only when one was stored before. Its items are
        // replaced with the current bookmark list, or an empty list when there is no bookmark
        // adapter.
        val reelInfo = getPreferences()?.getString("minimized_h_reel_info", null)
        if (reelInfo != null) {
            val restoreData: HighlightReelRestoreData? =
                Gson().fromJson(reelInfo, HighlightReelRestoreData::class.java)
            if (restoreData != null) {
                restoreData.items = bookmarkAdapter?.items ?: emptyList()
            }
            val preferences = getPreferences()
            if (preferences != null) {
                val editor = preferences.edit()
                editor.putString("minimized_h_reel_info", Gson().toJson(restoreData))
                // apply writes to disk in the background, so a read right after this sees the new
                // value in memory.
                editor.apply()
            }
        }
    }

    /**
     * The sync service starts only when a repository exists and holds at least one offline
     * bookmark. On Android 8 and later, startService throws when the app is in the background.
     */
    override fun syncOfflineBookmarks() {
        val offlineBookmarks = getRepository()?.offlineBookmarks
        if (!offlineBookmarks.isNullOrEmpty()) {
            requireContext().startService(Intent(requireContext(), SyncOfflineBookmarkService::class.java))
        }
    }

    fun getBaseballScoreboardOverlay(): BaseballScoreboardOverlay {
        return baseballScoreboardOverlayLazy.value
    }

    /**
     * A visible result overlay refreshes the playback state rather than pushing a score object as
     * the tennis and volleyball toggles do.
     */
    fun toggleResultOverlay() {
        if (getBookmarkViewModel()?.isVisible == true) {
            refreshPlaybackState()
        } else if (!Settings.canDrawOverlays(requireContext())) {
            // Opens the settings where the user can grant overlay permission
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            )
            startActivityForResult(intent, 0)
        } else {
            // Permission is already granted
            runIfFragmentActive(
                this,
                ScoreboardUpdater(this, 25)
            )
        }
    }

    /**
     * isFirstLoad lives on the class, not on one fragment. Every instance in the process shares
     * it, and it keeps its value when the fragment is recreated.
     */
    companion object {
        @JvmField
        var isFirstLoad = false
    }
}
