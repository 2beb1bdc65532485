package app.ui2


import kotlinx.coroutines.launch
import app.ui4.BookmarkTagAdapter
import app.ui4.BookmarksAdapter
import app.ui4.PlayerSelectAdapter
import app.ui4.RoasterAdapter
import app.ui4.SessionAdapter
import app.ui4.TimelineTouchListener
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.BottomSheetStateCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.BaseballScore
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.data.BasketballScorecard
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.TennisScorecard
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils
import common.ListUtils
import app.binding.ListItemBinding3
import app.binding.PlayerScreenBinding
import app.binding.VideoTrimBinding
import app.touch.TouchRouter
import helpers.ActivityUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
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
import app.stats.SportType
import app.stats.VideoViewMode
import app.ui3.LiveDataObserver
import parcel.ParcelReader
import views.TagItemBinding

/**
 * Player screen fragment. It implements all these listener interfaces so it can hand itself, as
 * this, to the adapters and to the click, touch and observer helpers built in onResume.
 */
class VideoPlayerFragment : Fragment(), BookmarkListener, BookmarkActionListener, BookmarkListener2,
    TagListener, DialogResultListener, AudioListener, BookmarkControlListener,
    DismissListener, TeamSelectListener, DrawListener, ClockListener, ControlListener,
    ProgressListener, SelectionListener, BaseListener {
    /**
     * The canonical name of this class, used as the Log tag.
     */
    val logTag = VideoPlayerFragment::class.java.canonicalName
    var isDragging = false
    var isFullScreen = false
    /**
     * Identifies the game for repository queries, Firebase listeners and the eligibility call. It
     * stays 0 until it is set.
     */
    var gameId = 0
    var isFromLive = false
    var isLive = false
    var isBaseballLoaded = false
    var isBasketballLoaded = false
    var isActive2 = false
    /**
     * Must be set before onResume, since every use there dereferences it with !!.
     */
    var binding: PlayerScreenBinding? = null
    var baseballScorecard: BaseballScorecard? = null
    var baseballScore: BaseballScore? = null
    var basketballScorecard: BasketballScorecard? = null
    var volleyballScorecard: VolleyballScorecard? = null
    var tennisScorecard: TennisScorecard? = null
    var tennisScore: TennisScore? = null
    var footballScorecard: FootballScorecard? = null
    var defaultGameScorecard: DefaultGameScorecard? = null
    var defaultGameScore: DefaultGameScore? = null
    /**
     * Rebuilt on each landscape resume from a newly inflated filter layout.
     */
    var binding2: ListItemBinding3? = null
    var gameItem: GameItem? = null
    var bookmarkAdapter: BookmarksAdapter? = null
    var bookmarkAdapter2: BookmarkTagAdapter? = null
    var cameraAdapter: SessionAdapter? = null
    var rosterAdapter: RoasterAdapter? = null
    /**
     * When true, onResume skips most receivers and the session info, calls initPlayer and removes
     * the seek bar's end margin.
     */
    var isSimplePlayer = false
    var isFullscreenMode = false
    /**
     * Must be assigned before a landscape onResume reaches the bottom sheet callback check, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Dereferenced with !! in the landscape branch of onResume, so it must be set before that
     * branch runs.
     */
    var bottomSheetBinding: TagItemBinding? = null
    var mediaIndex = 0
    var isLoading = false
    var contentType: VideoViewMode? = null
    var gameBinding: PlayerSelectAdapter? = null
    /**
     * Dereferenced with !! in the landscape branch of onResume, so it must be set before that
     * branch runs.
     */
    var bottomControlsBinding: VideoTrimBinding? = null
    /**
     * Read in a landscape onResume to decide the info icon's opacity, so it must be assigned
     * before then.
     */
    lateinit var bmControl: BookmarkControl
    var audioPopupWindow: PopupWindow? = null
    var audioSelected = false
    var hasAudioOutput = false
    /**
     * A value of 3 makes onResume restart the tracking job when none is held.
     */
    var lastCameraId: Int? = null
    /**
     * Null means no job is held, which lets onResume start one.
     */
    var trackingJob: kotlinx.coroutines.Job? = null
    var dragOffset = 0f
    val lazyHolder: kotlin.Lazy<BroadcastReceiver>
    val lazyInstance: kotlin.Lazy<BroadcastReceiver>
    val lazyValue: kotlin.Lazy<BroadcastReceiver>
    val bookmarkListReceiver: kotlin.Lazy<BroadcastReceiver>
    val customTagReceiver: kotlin.Lazy<BroadcastReceiver>
    val insertBookmarkReceiver: kotlin.Lazy<BroadcastReceiver>
    val deleteBookmarkReceiver: kotlin.Lazy<BroadcastReceiver>
    val sessionListReceiver: kotlin.Lazy<BroadcastReceiver>
    val gameToUserUpdateReceiver: kotlin.Lazy<BroadcastReceiver>
    val listHighlightReceiver: kotlin.Lazy<BroadcastReceiver>
    val mergeBookmarkReceiver: kotlin.Lazy<BroadcastReceiver>
    val previewCaptureReceiver: kotlin.Lazy<BroadcastReceiver>
    val createWhiteboardReceiver: kotlin.Lazy<BroadcastReceiver>
    val updateWhiteboardReceiver: kotlin.Lazy<BroadcastReceiver>
    val whiteboardDeleteReceiver: kotlin.Lazy<BroadcastReceiver>
    val weightLiftingScoreReceiver: kotlin.Lazy<BroadcastReceiver>
    val highlightReelAvailableReceiver: kotlin.Lazy<BroadcastReceiver>
    val volleyballJsonReportReceiver: kotlin.Lazy<BroadcastReceiver>
    val tennisJsonReportReceiver: kotlin.Lazy<BroadcastReceiver>

    override fun onResume() {
        // isPaused lives in the companion object, so clearing it changes the value every instance
        // of this fragment sees. It is cleared before super.onResume runs.
        isPaused = false
        super.onResume()
        val activity = requireActivity()
        ActivityUtils.showSystemBars(activity)
        // These flags are reset to false on every resume, whatever state the fragment was in when
        // it paused.
        isActive2 = false
        hasAudioOutput = false
        isFullscreenMode = false

        // The adapters are stored on the fragment and built only when missing, so the same
        // instances and their data carry over to later resumes.
        if (bookmarkAdapter == null) {
            bookmarkAdapter =
                BookmarksAdapter(requireActivity())
        }
        if (cameraAdapter == null) {
            cameraAdapter =
                SessionAdapter(this, requireActivity(), 0)
        }
        // The layout manager and adapter are attached only when absent, so later resumes leave an
        // already configured list as it is. The list scrolls horizontally, in the normal order.
        binding!!.let {
            if (it.playlistView.layoutManager == null) {
                val layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL, false
                    )
                it.playlistView.layoutManager = layoutManager
            }
            if (it.playlistView.adapter == null) {
                it.playlistView.adapter = bookmarkAdapter
            }
        }
        // Reloaded on every resume, so the visibility and sport checks below use current data. It
        // is null when there is no repository or no game with this id, and each later use checks
        // for null first.
        gameItem = getRepository()?.getGameById(gameId)
        // Shown only for a live game that is either public (game_public equal to 1) or one the
        // user has access to. A missing user_id, or missing preferences, is passed as 0. A null
        // gameItem fails the public test and is handed to hasGameAccess as null.
        binding!!.moreButton.visibility =
            if (isLive && (gameItem?.game_public == 1
                        || Utils.hasGameAccess(
                    requireContext(),
                    getPreferences()?.getInt("user_id", 0) ?: 0, gameItem
                ))
            ) View.VISIBLE else View.GONE
        // A LocalBroadcastManager receiver gets only intents whose action equals its filter string
        // exactly. These strings must therefore match what the senders broadcast, or nothing is
        // delivered and no error is raised. The five receivers registered before the
        // isSimplePlayer check apply to both player modes.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            previewCaptureReceiver.value,
            IntentFilter("preview_capture_result")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mergeBookmarkReceiver.value,
            IntentFilter("merge_bookmark_result")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            listHighlightReceiver.value,
            IntentFilter("list_highlight_result")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            gameToUserUpdateReceiver.value,
            IntentFilter("game_to_user_update_receiver")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            weightLiftingScoreReceiver.value,
            IntentFilter("weight_lifting_score_receiver")
        )
        // The simple player skips the receivers for bookmark lists, bookmark inserts and deletes,
        // sessions, whiteboards, custom tags, highlight reels and the volleyball and tennis
        // reports. Updates of those kinds never reach it.
        if (!isSimplePlayer) {
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                bookmarkListReceiver.value,
                IntentFilter("bookmark_list_result")
            )
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                insertBookmarkReceiver.value,
                IntentFilter("insert_bookmark_result")
            )
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                deleteBookmarkReceiver.value,
                IntentFilter("delete_bookmark_receiver")
            )
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                sessionListReceiver.value,
                IntentFilter("session_list_result")
            )
            // AppHelpers.registerLocalReceiver takes the action string first and the manager
            // second, the reverse order of the direct registerReceiver calls around it.
            AppHelpers.registerLocalReceiver(
                "create_whiteboard_receiver",
                LocalBroadcastManager.getInstance(requireActivity()),
                createWhiteboardReceiver.value
            )
            AppHelpers.registerLocalReceiver(
                "update_whiteboard_receiver",
                LocalBroadcastManager.getInstance(requireActivity()),
                updateWhiteboardReceiver.value
            )
            AppHelpers.registerLocalReceiver(
                "whiteboard_delete_result",
                LocalBroadcastManager.getInstance(requireActivity()),
                whiteboardDeleteReceiver.value
            )
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                customTagReceiver.value,
                IntentFilter("custom_tag_receiver")
            )
            AppHelpers.registerLocalReceiver(
                "highlight_reel_available_receiver",
                LocalBroadcastManager.getInstance(requireActivity()),
                highlightReelAvailableReceiver.value
            )
            AppHelpers.registerLocalReceiver(
                "volleyball_json_report_receiver",
                LocalBroadcastManager.getInstance(requireActivity()),
                volleyballJsonReportReceiver.value
            )
            AppHelpers.registerLocalReceiver(
                "tennis_json_report_receiver",
                LocalBroadcastManager.getInstance(requireActivity()),
                tennisJsonReportReceiver.value
            )
        }
        // The service is held in a Ref.ObjectRef, so ResponseCallback receives the holder object
        // itself and works on the same element this method set.
        val service = Ref.ObjectRef<ApiInterface?>()
        service.element = RetrofitInstance.getRetrofitInstance(requireContext()).create(
            ApiInterface::class.java
        )
        val api = service.element
        if (api != null) {
            // Both ids go through Utils.encodeParam as strings. Appending an empty string leaves
            // the text as it was, so game 42 is sent as the encoded form of "42". The call is
            // asynchronous and its result goes to ResponseCallback with mode 0. If
            // checkStatEligibility returns null, nothing is enqueued.
            api.checkStatEligibility(
                Utils.encodeParam(
                    requireContext(),
                    gameId.toString() + ""
                ),
                Utils.encodeParam(
                    requireContext(),
                    getPlayerId().toString() + ""
                )
            )?.enqueue(ResponseCallback(this, service, 0))
        }
        // The context is passed through a WeakReference, so this listener does not keep the
        // activity reachable. The game id is sent as its decimal string.
        FirebaseUtil.setFirebaseGameToUserListener(
            WeakReference(requireContext()),
            gameId.toString()
        )
        val category = if (gameItem != null) gameItem!!.category else null
        // The nested checks pick exactly one listener. The first matching sport code wins, in this
        // order: weight lifting, basketball, baseball, volleyball, tennis, football. A null
        // category, which comes from a missing gameItem, and any other code both fall through to
        // the default scorecard listener.
        if (category == null || category != SportType.WEIGHT_LIFTING.code) {
            if (category == null || category != SportType.BASKETBALL.code) {
                if (category == null || category != SportType.BASEBALL.code) {
                    if (category == null || category != SportType.VOLLEYBALL.code) {
                        if (category == null || category != SportType.TENNIS.code) {
                            if (category == null || category != SportType.FOOTBALL.code) {
                                FirebaseUtil.setFirebaseDefaultScoreCardListener(
                                    WeakReference(
                                        requireContext()
                                    ), gameId.toString()
                                )
                            } else {
                                FirebaseUtil.setFirebaseFootBallScoreCardListener(
                                    WeakReference(
                                        requireContext()
                                    ), gameId.toString()
                                )
                            }
                        } else {
                            FirebaseUtil.setFirebaseTennisScoreCardListener(
                                WeakReference(
                                    requireContext()
                                ), gameId.toString()
                            )
                        }
                    } else {
                        FirebaseUtil.setFirebaseVolleyBallScoreCardListener(
                            WeakReference(requireContext()),
                            gameId.toString()
                        )
                    }
                } else {
                    FirebaseUtil.setFirebaseBaseBallScoreCardListener(
                        WeakReference(requireContext()),
                        gameId.toString()
                    )
                }
            } else {
                FirebaseUtil.setFirebaseBasketBallScoreCardListener(
                    WeakReference(requireContext()),
                    gameId.toString()
                )
            }
        } else {
            FirebaseUtil.setFirebaseWeightLiftingScoreCardListener(
                WeakReference(requireContext()),
                gameId.toString()
            )
        }
        updateLikeButton()
        // A missing gameItem, or a null name, shows an empty title rather than null.
        var gameName: String? = ""
        gameName = if (gameItem != null) {
            gameItem!!.name ?: ""
        } else {
            ""
        }
        binding!!.gestureValueText.text = gameName
        // Missing preferences count as false and hide the subtitle.
        if (getPreferences()?.getBoolean("is_from_live_videoplayer", false) == true) {
            binding!!.subtitleText.visibility = View.VISIBLE
        } else {
            binding!!.subtitleText.visibility = View.GONE
        }
        // wasStarted is shared through the companion object. Until it becomes true, the controls
        // are disabled again on each resume.
        if (!wasStarted) {
            setControlsEnabled(false)
        }
        // INVISIBLE rather than GONE keeps the space these buttons take up, so neighbouring
        // controls do not move.
        if (isSimplePlayer && contentType === VideoViewMode.GAMEVIDEO) {
            binding!!.lockButton.visibility = View.INVISIBLE
            binding!!.previousButton.visibility = View.INVISIBLE
        }
        // Everything from here on runs only when the activity requests landscape orientation. That
        // includes every click and touch listener, binding2, the filter adapters, the score
        // observers and the tracking restart. In any other orientation onResume ends once the
        // controls state and the lock and previous buttons are set.
        if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && context != null) {
            if (!isSimplePlayer) {
                // Session info is loaded only for the full player.
                loadSessionInfo()
                context
            }
            binding!!.playerView.setOnTouchListener(
                TouchRouter(
                    this,
                    8
                )
            )
            binding!!.loopCheck.setOnCheckedChangeListener(
                PlaybackSpeedListener(
                    0, binding!!, this
                )
            )
            binding!!.autoPlayCheck.setOnCheckedChangeListener(
                PlaybackSpeedListener(
                    1, binding!!, this
                )
            )
            // The number passed to GameActionClickListener or ControlClickListener2 selects the
            // action that view performs. Each view gets its own value, so swapping two numbers
            // swaps what the two buttons do.
            binding!!.closeIcon.setOnClickListener(
                GameActionClickListener(
                    this,
                    7
                )
            )
            binding!!.menuIcon.setOnClickListener(
                GameActionClickListener(
                    this, 14
                )
            )
            binding!!.nextButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    19
                )
            )
            binding!!.moreButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    20
                )
            )
            binding!!.backIcon.setOnClickListener(
                GameActionClickListener(
                    this,
                    21
                )
            )
            binding!!.seekBar.setOnTouchListener(
                SeekBarTouchListener(
                    kotlin.jvm.internal.u_2(),
                    this,
                    binding!!
                )
            )
            binding!!.thumbnailImage.setOnClickListener(
                GameActionClickListener(
                    this,
                    22
                )
            )
            binding!!.lockButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    23
                )
            )
            binding!!.previousButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    0
                )
            )
            binding!!.positionText.setOnClickListener(
                ControlClickListener2(
                    0, binding!!,
                    this
                )
            )
            binding!!.lockIcon.setOnClickListener(
                GameActionClickListener(
                    this,
                    1
                )
            )
            binding!!.retryIcon.setOnClickListener(
                GameActionClickListener(
                    this,
                    2
                )
            )
            binding!!.fullscreenButton.setOnClickListener(
                ControlClickListener2(
                    1, binding!!,
                    this
                )
            )
            binding!!.drawIcon.setOnClickListener(
                ControlClickListener2(
                    2, binding!!,
                    this
                )
            )
            binding!!.gestureValueText.setOnClickListener(
                ControlClickListener2(
                    3, binding!!,
                    this
                )
            )
            binding!!.infoIcon.setOnClickListener(
                ControlClickListener2(
                    4, binding!!,
                    this
                )
            )
            binding!!.drawView.setOnTouchListener(
                TimelineTouchListener(
                    7,
                    binding!!,
                    this
                )
            )
            binding!!.captureButton.setOnClickListener(
                ControlClickListener2(
                    5, binding!!,
                    this
                )
            )
            binding!!.gestureHintText.setOnClickListener(
                ControlClickListener2(
                    6, binding!!,
                    this
                )
            )
            binding!!.castButton.setOnClickListener(
                ControlClickListener2(
                    7, binding!!,
                    this
                )
            )
            binding!!.subtitleButton.setOnClickListener(
                ControlClickListener2(
                    8, binding!!,
                    this
                )
            )
            binding!!.rewindButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    3
                )
            )
            binding!!.forwardIcon.setOnClickListener(
                GameActionClickListener(
                    this,
                    4
                )
            )
            binding!!.speedButton.setOnClickListener(
                ControlClickListener2(
                    9, binding!!,
                    this
                )
            )
            binding!!.qualityText.setOnClickListener(
                ControlClickListener2(
                    10, binding!!,
                    this
                )
            )
            binding!!.speedText.setOnClickListener(
                ControlClickListener2(
                    11, binding!!,
                    this
                )
            )
            binding!!.volumeButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    5
                )
            )
            binding!!.muteButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    6
                )
            )
            binding!!.shuffleButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    8
                )
            )
            // Unlike every other ControlClickListener2 here, this one is built without a number.
            binding!!.repeatButton.setOnClickListener(
                ControlClickListener2(
                    binding!!, this
                )
            )
            binding!!.shareButton.setOnClickListener(
                ControlClickListener2(
                    13, binding!!,
                    this
                )
            )
            binding!!.toolbarButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    9
                )
            )
            // Only a value of 2 from isLiveBroadcasting counts as a live broadcast. A null
            // gameItem counts as not live.
            val isLiveBroadcast =
                gameItem != null && gameItem!!.isLiveBroadcasting() == 2
            val fwBtn = binding!!.forwardButton

            // During a live broadcast the forward button is hidden. Otherwise it shows the mp4
            // icon when isBaseballLoaded is true and the hls icon when it is false. Its click
            // listener is attached in both cases.
            if (isLiveBroadcast) {
                fwBtn.visibility = View.GONE
            } else {
                if (isBaseballLoaded) {
                    fwBtn.setImageResource(R.drawable.mp4_icon)
                } else {
                    fwBtn.setImageResource(R.drawable.hls_icon)
                }
            }
            fwBtn.setOnClickListener(
                ControlClickListener2(
                    14,
                    binding!!,
                    this
                )
            )
            binding!!.actionButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    10
                )
            )
            binding!!.overlayButton.setOnClickListener(
                GameActionClickListener(
                    this,
                    11
                )
            )
            (bottomControlsBinding!!.exitEditMode as ImageView).setOnClickListener(
                GameActionClickListener(
                    this,
                    12
                )
            )
            (bottomControlsBinding!!.editPlayPause as ImageView).setOnClickListener(
                ActionClickListener(
                    18, this,
                    bottomControlsBinding!!
                )
            )
            // The start and end labels use separate numbers, 13 and 15, so each one triggers its
            // own action.
            bottomControlsBinding!!.startText.setOnClickListener(
                GameActionClickListener(this, 13))
            bottomControlsBinding!!.endText.setOnClickListener(
                GameActionClickListener(this, 15)
            )
            (bottomControlsBinding!!.saveEdit as ImageView).setOnClickListener(
                GameActionClickListener(this, 16))
            // add the state callback only if it is not registered yet
            val sheetCallback = BottomSheetStateCallback(
                this, 2
            )
            val sheetCallbacks = bottomSheetBehavior.k0
            if (!sheetCallbacks.contains(sheetCallback)) {
                sheetCallbacks.add(sheetCallback)
            }
            (bottomSheetBinding!!.backButton as ImageView).setOnClickListener(
                GameActionClickListener(
                    this, 17
                )
            )
            (bottomSheetBinding!!.menuButton as ImageView).setOnClickListener(
                SelectionTagClick(
                    this,
                    bottomSheetBinding!!, 0
                )
            )
            (bottomSheetBinding!!.searchButton as ImageView).setOnClickListener(
                SelectionTagClick(
                    this,
                    bottomSheetBinding!!, 1
                )
            )
            (bottomSheetBinding!!.shareRow as LinearLayout).setOnClickListener(
                SelectionTagClick(
                    this,
                    bottomSheetBinding!!, 2
                )
            )
            (bottomSheetBinding!!.deleteRow as LinearLayout).setOnClickListener(
                SelectionTagClick(this, bottomSheetBinding!!, 3)
            )
            (bottomSheetBinding!!.editRow as LinearLayout).setOnClickListener(
                SelectionTagClick(
                    this,
                    bottomSheetBinding!!, 4
                )
            )
            (bottomSheetBinding!!.clearIcon as ImageView).setOnClickListener(
                SelectionTagClick(this, bottomSheetBinding!!, 5)
            )
            binding!!.subtitleText.setOnClickListener(
                GameActionClickListener(
                    this,
                    18
                )
            )
            // The cast only holds while the seek bar's parent in the layout is a ConstraintLayout;
            // any other parent throws ClassCastException. Setting the params back with the end
            // margin at 0 makes the change take effect.
            if (isSimplePlayer) {
                initPlayer()
                val layoutParams2 = binding!!.seekBar.layoutParams
                val params = layoutParams2 as ConstraintLayout.LayoutParams
                params.marginEnd = 0
                binding!!.seekBar.layoutParams = params
                binding!!.seekBar.requestLayout()
            }
            // Inflated with no parent and not attached, so layout params declared on the root of
            // filter_taged_bookmark_phone are not applied. This view becomes the root of binding2.
            val inflate = layoutInflater
                .inflate(R.layout.filter_taged_bookmark_phone, null, false)
            // id of the view being looked up, reported if it is missing
            var id = R.id.audio_holder
            // Each child of filter_taged_bookmark_phone that ListItemBinding3 needs is looked up
            // in turn, and each lookup is nested inside the previous one's null check. A view
            // added to the binding needs its own level here, with id set before its lookup.
            // Otherwise the error below names the wrong view.
            val audioHolder = ViewBindings.findChildViewById<LinearLayout>(inflate, id)
            if (audioHolder != null) {
                id = R.id.btn_away
                val btnAway = ViewBindings.findChildViewById<TextView>(inflate, id)
                if (btnAway != null) {
                    id = R.id.btn_home
                    val btnHome = ViewBindings.findChildViewById<TextView>(inflate, id)
                    if (btnHome != null) {
                        id = R.id.color_five
                        val colorFive = ViewBindings.findChildViewById<CheckBox>(inflate, id)
                        if (colorFive != null) {
                            id = R.id.color_four
                            val colorFour = ViewBindings.findChildViewById<CheckBox>(inflate, id)
                            if (colorFour != null) {
                                id = R.id.color_one
                                val colorOne = ViewBindings.findChildViewById<CheckBox>(inflate, id)
                                if (colorOne != null) {
                                    id = R.id.color_three
                                    val colorThree =
                                        ViewBindings.findChildViewById<CheckBox>(inflate, id)
                                    if (colorThree != null) {
                                        id = R.id.color_two
                                        val colorTwo =
                                            ViewBindings.findChildViewById<CheckBox>(inflate, id)
                                        if (colorTwo != null) {
                                            id = R.id.colour_list
                                            val colourList =
                                                ViewBindings.findChildViewById<ConstraintLayout>(inflate, id)
                                            if (colourList != null) {
                                                id = R.id.guideline
                                                // The guidelines are only checked for presence;
                                                // ListItemBinding3 does not take them.
                                                if (ViewBindings.findChildViewById<Guideline>(inflate, id) != null) {
                                                    id = R.id.guideline1
                                                    if (ViewBindings.findChildViewById<Guideline>(inflate, id) != null) {
                                                        id = R.id.layout_options
                                                        val layoutOptions =
                                                            ViewBindings.findChildViewById<LinearLayout>(inflate, id)
                                                        if (layoutOptions != null) {
                                                            id = R.id.radio_button_custom_tag
                                                            val radioButtonCustomTag =
                                                                ViewBindings.findChildViewById<RadioButton>(inflate, id)
                                                            if (radioButtonCustomTag != null) {
                                                                id = R.id.radio_button_player
                                                                val radioButtonPlayer =
                                                                    ViewBindings.findChildViewById<RadioButton>(inflate, id)
                                                                if (radioButtonPlayer != null) {
                                                                    id = R.id.radio_button_staff
                                                                    val radioButtonStaff =
                                                                        ViewBindings.findChildViewById<RadioButton>(inflate, id)
                                                                    if (radioButtonStaff != null) {
                                                                        id = R.id.radio_group_type
                                                                        val radioGroupType =
                                                                            ViewBindings.findChildViewById<RadioGroup>(inflate, id)
                                                                        if (radioGroupType != null) {
                                                                            // The root of filter_taged_bookmark_phone must be a
                                                                            // ConstraintLayout, or this cast throws
                                                                            // ClassCastException.
                                                                            val root =
                                                                                inflate as ConstraintLayout
                                                                            id = R.id.rv_sniplist
                                                                            val rvSnipList =
                                                                                ViewBindings.findChildViewById<RecyclerView>(inflate, id)
                                                                            if (rvSnipList != null) {
                                                                                id = R.id.rv_taglist
                                                                                val rvTagList =
                                                                                    ViewBindings.findChildViewById<RecyclerView>(inflate, id)
                                                                                if (rvTagList != null) {
                                                                                    id = R.id.snip_spinner
                                                                                    val snipSpinner =
                                                                                        ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                    if (snipSpinner != null) {
                                                                                        id = R.id.tag_filter_container
                                                                                        val tagFilterContainer =
                                                                                            ViewBindings.findChildViewById<ConstraintLayout>(inflate, id)
                                                                                        if (tagFilterContainer != null) {
                                                                                            id = R.id.txt_audio
                                                                                            val txtAudio =
                                                                                                ViewBindings.findChildViewById<CheckBox>(inflate, id)
                                                                                            if (txtAudio != null) {
                                                                                                id = R.id.txt_back
                                                                                                val txtBack =
                                                                                                    ViewBindings.findChildViewById<ImageView>(inflate, id)
                                                                                                if (txtBack != null) {
                                                                                                    id = R.id.txt_clear_filter
                                                                                                    val txtClearFilter =
                                                                                                        ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                                    if (txtClearFilter != null) {
                                                                                                        id = R.id.txt_close
                                                                                                        val txtClose =
                                                                                                            ViewBindings.findChildViewById<ImageView>(inflate, id)
                                                                                                        if (txtClose != null) {
                                                                                                            id = R.id.txt_done_filter
                                                                                                            val txtDoneFilter =
                                                                                                                ViewBindings.findChildViewById<ImageView>(inflate, id)
                                                                                                            if (txtDoneFilter != null) {
                                                                                                                id = R.id.txt_label
                                                                                                                val txtLabel =
                                                                                                                    ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                                                if (txtLabel != null) {
                                                                                                                    id = R.id.txt_nodata
                                                                                                                    val txtNodata =
                                                                                                                        ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                                                    if (txtNodata != null) {
                                                                                                                        id = R.id.txt_snipreel_label
                                                                                                                        // Checked for presence only, like the guidelines; it
                                                                                                                        // is not passed to the binding.
                                                                                                                        if (ViewBindings.findChildViewById<TextView>(inflate, id) != null) {
                                                                                                                            id = R.id.txt_snipreel_save
                                                                                                                            val txtSnipreelSave =
                                                                                                                                ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                                                            if (txtSnipreelSave != null) {
                                                                                                                                id = R.id.txt_snipreel_saveas
                                                                                                                                val txtSnipreelSaveas =
                                                                                                                                    ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                                                                                if (txtSnipreelSaveas != null) {
                                                                                                                                    id = R.id.txt_snipreel_share_label
                                                                                                                                    val txtSnipreelShareLabel =
                                                                                                                                        ViewBindings.findChildViewById<ImageView>(inflate, id)
                                                                                                                                    if (txtSnipreelShareLabel != null) {
                                                                                                                                        // Every landscape resume builds a new binding2 on a
                                                                                                                                        // freshly inflated view, replacing the previous one.
                                                                                                                                        binding2 =
                                                                                                                                            ListItemBinding3(
                                                                                                                                                root,
                                                                                                                                                audioHolder,
                                                                                                                                                btnAway,
                                                                                                                                                btnHome,
                                                                                                                                                colorFive,
                                                                                                                                                colorFour,
                                                                                                                                                colorOne,
                                                                                                                                                colorThree,
                                                                                                                                                colorTwo,
                                                                                                                                                colourList,
                                                                                                                                                layoutOptions,
                                                                                                                                                radioButtonCustomTag,
                                                                                                                                                radioButtonPlayer,
                                                                                                                                                radioButtonStaff,
                                                                                                                                                radioGroupType,
                                                                                                                                                rvSnipList,
                                                                                                                                                rvTagList,
                                                                                                                                                snipSpinner,
                                                                                                                                                tagFilterContainer,
                                                                                                                                                txtAudio,
                                                                                                                                                txtBack,
                                                                                                                                                txtClearFilter,
                                                                                                                                                txtClose,
                                                                                                                                                txtDoneFilter,
                                                                                                                                                txtLabel,
                                                                                                                                                txtNodata,
                                                                                                                                                txtSnipreelSave,
                                                                                                                                                txtSnipreelSaveas,
                                                                                                                                                txtSnipreelShareLabel
                                                                                                                                            )
                                                                                                                                        // The adapters for the filter views are built once
                                                                                                                                        // and reused on later resumes.
                                                                                                                                        if (gameBinding == null) {
                                                                                                                                            gameBinding =
                                                                                                                                                PlayerSelectAdapter(
                                                                                                                                                    requireActivity(),
                                                                                                                                                    this
                                                                                                                                                )
                                                                                                                                        }
                                                                                                                                        if (rosterAdapter == null) {
                                                                                                                                            rosterAdapter =
                                                                                                                                                RoasterAdapter(
                                                                                                                                                    requireActivity(),
                                                                                                                                                    this
                                                                                                                                                )
                                                                                                                                        }
                                                                                                                                        if (bookmarkAdapter2 == null) {
                                                                                                                                            bookmarkAdapter2 =
                                                                                                                                                BookmarkTagAdapter(
                                                                                                                                                    requireActivity(),
                                                                                                                                                    this
                                                                                                                                                )
                                                                                                                                        }
                                                                                                                                        val activity2 =
                                                                                                                                            requireActivity()
                                                                                                                                        ActivityUtils.showSystemBars(
                                                                                                                                            activity2
                                                                                                                                        )
                                                                                                                                        val category1 =
                                                                                                                                            if (gameItem != null) gameItem!!.category else null
                                                                                                                                        // This is the same sport dispatch as above, now for
                                                                                                                                        // the local LiveData. A sport handled by only one of
                                                                                                                                        // the two dispatches is treated as default in the
                                                                                                                                        // other, so they must stay in step. Each branch
                                                                                                                                        // clears one of the fragment's lists, reads the
                                                                                                                                        // cached scorecard and observes score and scorecard.
                                                                                                                                        // Weight lifting observes only a scorecard and
                                                                                                                                        // caches no field.
                                                                                                                                        if (category1 == null || category1 != SportType.WEIGHT_LIFTING.code) {
                                                                                                                                            if (category1 == null || category1 != SportType.BASKETBALL.code) {
                                                                                                                                                if (category1 == null || category1 != SportType.BASEBALL.code) {
                                                                                                                                                    if (category1 == null || category1 != SportType.VOLLEYBALL.code) {
                                                                                                                                                        if (category1 == null || category1 != SportType.TENNIS.code) {
                                                                                                                                                            if (category1 == null || category1 != SportType.FOOTBALL.code) {
                                                                                                                                                                // Cleared before the default-game observers are
                                                                                                                                                                // attached.
                                                                                                                                                                getSnipList().clear()
                                                                                                                                                                // The ObserverCallback numbers per sport must stay
                                                                                                                                                                // distinct. They are: default 6 and 7, football 4
                                                                                                                                                                // and 5, tennis 15 and 16, volleyball 13 and 14,
                                                                                                                                                                // baseball 11 and 12, basketball 9 and 10, weight
                                                                                                                                                                // lifting 8, and whiteboards 2.
                                                                                                                                                                val defaultGameScorecardLiveData =
                                                                                                                                                                    getRepository()?.getDefaultGameScorecardLiveDataByGameId(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                val defaultGameScoreLiveData =
                                                                                                                                                                    getRepository()?.getDefaultGameScoreLiveData(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                // Read once here for the value at resume time; later
                                                                                                                                                                // changes arrive only through the observers below.
                                                                                                                                                                // It is null when there is no repository.
                                                                                                                                                                defaultGameScorecard =
                                                                                                                                                                    getRepository()?.getDefaultGameScorecard(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                // Observed with viewLifecycleOwner, so LiveData
                                                                                                                                                                // stops delivering to this observer once the view is
                                                                                                                                                                // destroyed. A new LiveDataObserver is created on
                                                                                                                                                                // every landscape resume. The number given to
                                                                                                                                                                // ObserverCallback tells the two streams apart: 6
                                                                                                                                                                // for the score here, 7 for the scorecard below.
                                                                                                                                                                if (defaultGameScoreLiveData != null) {
                                                                                                                                                                    defaultGameScoreLiveData.observe(
                                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                                        LiveDataObserver(
                                                                                                                                                                            18,
                                                                                                                                                                            ObserverCallback(this, 6)
                                                                                                                                                                        )
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                                if (defaultGameScorecardLiveData != null) {
                                                                                                                                                                    defaultGameScorecardLiveData.observe(
                                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                                        LiveDataObserver(
                                                                                                                                                                            18,
                                                                                                                                                                            ObserverCallback(this, 7)
                                                                                                                                                                        )
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                // Cleared before the football observers are
                                                                                                                                                                // attached.
                                                                                                                                                                getMySnipsList().clear()
                                                                                                                                                                val footballScorecardLiveData =
                                                                                                                                                                    getRepository()?.getFootballScorecardLiveDataByGameId(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                val footbballScoreLiveData =
                                                                                                                                                                    getRepository()?.getFootbballScoreLiveData(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                footballScorecard =
                                                                                                                                                                    getRepository()?.getFootballScorecard(
                                                                                                                                                                        gameId
                                                                                                                                                                    )
                                                                                                                                                                if (footbballScoreLiveData != null) {
                                                                                                                                                                    footbballScoreLiveData.observe(
                                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                                        LiveDataObserver(
                                                                                                                                                                            18,
                                                                                                                                                                            ObserverCallback(this, 4)
                                                                                                                                                                        )
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                                if (footballScorecardLiveData != null) {
                                                                                                                                                                    footballScorecardLiveData.observe(
                                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                                        LiveDataObserver(
                                                                                                                                                                            18,
                                                                                                                                                                            ObserverCallback(this, 5)
                                                                                                                                                                        )
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            // Cleared before the tennis observers are attached.
                                                                                                                                                            getTagList().clear()
                                                                                                                                                            val tennisScorecardLiveData =
                                                                                                                                                                getRepository()?.getTennisScorecardLiveDataByGameId(
                                                                                                                                                                    gameId
                                                                                                                                                                )
                                                                                                                                                            val tennisScoreLiveData =
                                                                                                                                                                getRepository()?.getTennisScoreLiveData(
                                                                                                                                                                    gameId
                                                                                                                                                                )
                                                                                                                                                            tennisScorecard =
                                                                                                                                                                getRepository()?.getTennisScorecard(
                                                                                                                                                                    gameId
                                                                                                                                                                )
                                                                                                                                                            if (tennisScoreLiveData != null) {
                                                                                                                                                                tennisScoreLiveData.observe(
                                                                                                                                                                    viewLifecycleOwner,
                                                                                                                                                                    LiveDataObserver(
                                                                                                                                                                        18,
                                                                                                                                                                        ObserverCallback(this, 15)
                                                                                                                                                                    )
                                                                                                                                                                )
                                                                                                                                                            }
                                                                                                                                                            if (tennisScorecardLiveData != null) {
                                                                                                                                                                tennisScorecardLiveData.observe(
                                                                                                                                                                    viewLifecycleOwner,
                                                                                                                                                                    LiveDataObserver(
                                                                                                                                                                        18,
                                                                                                                                                                        ObserverCallback(this, 16)
                                                                                                                                                                    )
                                                                                                                                                                )
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // Cleared before the volleyball observers are
                                                                                                                                                        // attached.
                                                                                                                                                        getTeamList().clear()
                                                                                                                                                        val volleyballScorecardLiveData =
                                                                                                                                                            getRepository()?.getVolleyballScorecardLiveDataByGameId(
                                                                                                                                                                gameId
                                                                                                                                                            )
                                                                                                                                                        val volleyballScoreLiveData =
                                                                                                                                                            getRepository()?.getVolleyballScoreLiveData(
                                                                                                                                                                gameId
                                                                                                                                                            )
                                                                                                                                                        volleyballScorecard =
                                                                                                                                                            getRepository()?.getVolleyballScorecard(
                                                                                                                                                                gameId
                                                                                                                                                            )
                                                                                                                                                        if (volleyballScoreLiveData != null) {
                                                                                                                                                            volleyballScoreLiveData.observe(
                                                                                                                                                                viewLifecycleOwner,
                                                                                                                                                                LiveDataObserver(
                                                                                                                                                                    18,
                                                                                                                                                                    ObserverCallback(this, 13)
                                                                                                                                                                )
                                                                                                                                                            )
                                                                                                                                                        }
                                                                                                                                                        if (volleyballScorecardLiveData != null) {
                                                                                                                                                            volleyballScorecardLiveData.observe(
                                                                                                                                                                viewLifecycleOwner,
                                                                                                                                                                LiveDataObserver(
                                                                                                                                                                    18,
                                                                                                                                                                    ObserverCallback(this, 14)
                                                                                                                                                                )
                                                                                                                                                            )
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // Cleared before the baseball observers are
                                                                                                                                                    // attached.
                                                                                                                                                    getTeamsList().clear()
                                                                                                                                                    val baseballScorecardLiveData =
                                                                                                                                                        getRepository()?.getBaseballScorecardLiveDataByGameId(
                                                                                                                                                            gameId
                                                                                                                                                        )
                                                                                                                                                    val baseballScoreLiveData =
                                                                                                                                                        getRepository()?.getBaseballScoreLiveData(
                                                                                                                                                            gameId
                                                                                                                                                        )
                                                                                                                                                    baseballScorecard =
                                                                                                                                                        getRepository()?.getBaseballScorecard(
                                                                                                                                                            gameId
                                                                                                                                                        )
                                                                                                                                                    if (baseballScoreLiveData != null) {
                                                                                                                                                        baseballScoreLiveData.observe(
                                                                                                                                                            viewLifecycleOwner,
                                                                                                                                                            LiveDataObserver(
                                                                                                                                                                18,
                                                                                                                                                                ObserverCallback(this, 11)
                                                                                                                                                            )
                                                                                                                                                        )
                                                                                                                                                    }
                                                                                                                                                    if (baseballScorecardLiveData != null) {
                                                                                                                                                        baseballScorecardLiveData.observe(
                                                                                                                                                            viewLifecycleOwner,
                                                                                                                                                            LiveDataObserver(
                                                                                                                                                                18,
                                                                                                                                                                ObserverCallback(this, 12)
                                                                                                                                                            )
                                                                                                                                                        )
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                // Cleared before the basketball observers are
                                                                                                                                                // attached.
                                                                                                                                                getPlayersList().clear()
                                                                                                                                                val basketballScorecardLiveData =
                                                                                                                                                    getRepository()?.getBasketballScorecardLiveDataByGameId(
                                                                                                                                                        gameId
                                                                                                                                                    )
                                                                                                                                                val basketballScoreLiveData =
                                                                                                                                                    getRepository()?.getBasketballScoreLiveData(
                                                                                                                                                        gameId
                                                                                                                                                    )
                                                                                                                                                basketballScorecard =
                                                                                                                                                    getRepository()?.getBasketballScorecard(
                                                                                                                                                        gameId
                                                                                                                                                    )
                                                                                                                                                if (basketballScoreLiveData != null) {
                                                                                                                                                    basketballScoreLiveData.observe(
                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                        LiveDataObserver(
                                                                                                                                                            18,
                                                                                                                                                            ObserverCallback(this, 9)
                                                                                                                                                        )
                                                                                                                                                    )
                                                                                                                                                }
                                                                                                                                                if (basketballScorecardLiveData != null) {
                                                                                                                                                    basketballScorecardLiveData.observe(
                                                                                                                                                        viewLifecycleOwner,
                                                                                                                                                        LiveDataObserver(
                                                                                                                                                            18,
                                                                                                                                                            ObserverCallback(this, 10)
                                                                                                                                                        )
                                                                                                                                                    )
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            // Weight lifting clears its list and observes only a
                                                                                                                                            // scorecard; it caches no scorecard field.
                                                                                                                                            getPlayerList().clear()
                                                                                                                                            val weightliftingScorecardLiveData =
                                                                                                                                                getRepository()?.getWeightliftingScorecardLiveDataByGameId(
                                                                                                                                                    gameId
                                                                                                                                                )
                                                                                                                                            if (weightliftingScorecardLiveData != null) {
                                                                                                                                                weightliftingScorecardLiveData.observe(
                                                                                                                                                    viewLifecycleOwner,
                                                                                                                                                    LiveDataObserver(
                                                                                                                                                        18,
                                                                                                                                                        ObserverCallback(this, 8)
                                                                                                                                                    )
                                                                                                                                                )
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Whiteboard updates are observed whatever the
                                                                                                                                        // sport. This query takes no game id, and its
                                                                                                                                        // results go to ObserverCallback number 2.
                                                                                                                                        getRepository()?.getWhiteBoardsUpdatesByGameId()?.observe(
                                                                                                                                            viewLifecycleOwner,
                                                                                                                                            LiveDataObserver(
                                                                                                                                                18,
                                                                                                                                                ObserverCallback(this, 2)
                                                                                                                                            )
                                                                                                                                        )
                                                                                                                                        // Only whether the three lists are empty together
                                                                                                                                        // matters here. The info icon drops to half opacity
                                                                                                                                        // when statSnipsList, teamsSnipsList and mySnipsList
                                                                                                                                        // are all empty, and is fully opaque otherwise. For
                                                                                                                                        // example, sizes 0, 0 and 0 give 0.5, while 0, 3 and
                                                                                                                                        // 0 give 1.0.
                                                                                                                                        val snipList: List<BookmarksItem> =
                                                                                                                                            bmControl.mySnipsList
                                                                                                                                        val merged =
                                                                                                                                            ListUtils.concat(
                                                                                                                                                bmControl.teamsSnipsList,
                                                                                                                                                snipList
                                                                                                                                            )
                                                                                                                                        val finalList =
                                                                                                                                            ListUtils.concat(
                                                                                                                                                bmControl.statSnipsList,
                                                                                                                                                merged
                                                                                                                                            )
                                                                                                                                        if (finalList.isEmpty()) {
                                                                                                                                            binding!!.infoIcon.alpha =
                                                                                                                                                0.5f
                                                                                                                                        } else {
                                                                                                                                            binding!!.infoIcon.alpha =
                                                                                                                                                1.0f
                                                                                                                                        }
                                                                                                                                        // Restarts only when the last camera id is 3 and no
                                                                                                                                        // job is held. The result is stored in trackingJob,
                                                                                                                                        // so a later resume does not start a second one
                                                                                                                                        // while it is set.
                                                                                                                                        if (lastCameraId != null && lastCameraId == 3 && trackingJob == null) {
                                                                                                                                            Log.d(
                                                                                                                                                logTag,
                                                                                                                                                "onResume: restarting tracking job"
                                                                                                                                            )
                                                                                                                                            trackingJob = (kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                                                                                                                                                    kotlinx.coroutines.Dispatchers.getMain()
                                                                                                                                                )).launch(block = SessionStarter(
                                                                                                                                                    this,
                                                                                                                                                    null
                                                                                                                                                ) as suspend CoroutineScope.() -> Unit)
                                                                                                                                        }
                                                                                                                                        // loadAudioDevices runs only on API level 31
                                                                                                                                        // (VERSION_CODES.S) and above.
                                                                                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                                                                                                            loadAudioDevices()
                                                                                                                                        }
                                                                                                                                        // Runs last, once the views, adapters and observers
                                                                                                                                        // for the landscape player are in place.
                                                                                                                                        ParcelReader.load(
                                                                                                                                            requireContext()
                                                                                                                                        )
                                                                                                                                        // This return is what keeps the NullPointerException
                                                                                                                                        // below from being thrown. Any code placed after the
                                                                                                                                        // nested blocks runs only when a view was missing,
                                                                                                                                        // just before the throw. New steps for the success
                                                                                                                                        // path belong above this line.
                                                                                                                                        return
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null, because the success path
            // returns before this point. id still holds the last resource that was looked up,
            // which is the first one missing. For example, if audio_holder and btn_away were found
            // but btn_home was not, the message names btn_home.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(
                        id
                    )
                )
            )
        }
    }

    companion object {
        @JvmStatic
        var isPaused: Boolean = true

        @JvmStatic
        var wasStarted: Boolean = false
    }
}
