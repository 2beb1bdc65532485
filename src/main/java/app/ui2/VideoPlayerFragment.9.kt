package app.ui2

import android.content.BroadcastReceiver
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.util.Log
import android.widget.PopupWindow
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.ExoPlayer
import app.holder.BookmarkHolder
import app.ui4.BookmarkTagAdapter
import app.ui4.BookmarksAdapter
import app.ui4.HighlightsAdapter
import app.ui4.PlayerListAdapter
import app.ui4.PlayerSelectAdapter
import app.ui4.RoasterAdapter
import app.ui4.SessionAdapter
import app.ui4.SnipReelAdapter
import app.ui4.SnipReelAdapter2
import app.ui4.TeamAdapter
import app.download2.PlaybackUtils
import app.stats.SportType
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.binding.ListItemBinding3
import app.binding.PlayerScreenBinding
import app.binding.VideoTrimBinding
import app.tagging.TagItemBinding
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
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.control.WhiteboardCaptureControl
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.firebase.FirebaseUtil
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.Timer

class VideoPlayerFragment : Fragment(),
	BookmarkListener,
	BookmarkActionListener,
	BookmarkListener2,
	TagListener,
	DialogResultListener,
	AudioListener,
	BookmarkControlListener,
	DismissListener,
	TeamSelectListener,
	DrawListener,
	ClockListener,
	ControlListener,
	ProgressListener,
	SelectionListener,
	BaseListener {
	private val logTag: String? = VideoPlayerFragment::class.java.canonicalName
	private var isLive: Boolean = false
	private var isSimplePlayer: Boolean = false
	private var isFullscreenMode: Boolean = false
	private var skipOrientationReset: Boolean = false
	private var hasAudioOutput: Boolean = false
	private var binding: PlayerScreenBinding? = null
	private var bottomSheetBinding: TagItemBinding? = null
	var bottomControlsBinding: VideoTrimBinding? = null
	private var binding2: ListItemBinding3? = null
	private var adapter2: BookmarkHolder? = null
	private var bookmarkAdapter: BookmarksAdapter? = null
	private var rosterAdapter: RoasterAdapter? = null
	private var bookmarkAdapter2: BookmarkTagAdapter? = null
	private var footerBinding: HighlightsAdapter? = null
	private var cameraAdapter: SessionAdapter? = null
	private var gameBinding: SnipReelAdapter? = null
	private var controlsBinding: TeamAdapter? = null
	private var playersAdapter: PlayerListAdapter? = null
	private var statsBinding: PlayerSelectAdapter? = null
	private var snipReelAdapter: SnipReelAdapter2? = null
	private var footballScorecard: FootballScorecard? = null
	lateinit var wbControl: WhiteboardCaptureControl
	lateinit var bmControl: BookmarkControl
	private var gestureHandler: Job? = null
	private var trackingJob: Job? = null
	private var volleyballScore: VolleyballScore? = null
	private var tennisScore: TennisScore? = null
	private var gameItem: GameItem? = null
	private var player: ExoPlayer? = null
	private var menuPopup: PopupWindow? = null
	private var refreshTimer: Timer? = null
	private val sessionItems: ArrayList<SessionItem> = arrayListOf()
	private var gameId: Int = 0
	private var bookmarkTime: Double = 0.0
	private var selectedStreamIndex: Int = 0
	private var lastSeekTime: Long = 0L
	private var currentPositionMs: Long = 0L
	private var selectedBookmarkIndex: Int = 0
	private var selectedIndex: Int = 0
	private var pageIndex: Int = 0
	private var playbackSpeed: Float = 0f
	private var teamSide: TeamFilter? = null

	// Local broadcast receivers, created on first use.
	private val bookmarkListReceiver = lazy { BookmarksReceiver(this) }
	private val deleteBookmarkReceiver = lazy { DeleteBookmarkReceiver(this) }
	private val resultLiveData = lazy { ResultDataReceiver(this) }
	private val customTagReceiver = lazy { CustomTagReceiver(this) }
	private val insertBookmarkReceiver = lazy { InsertBookmarkReceiver(this) }
	private val bookmarkReceiver = lazy { BookmarkReceiver(this) }
	private val lazyPlayerFactory = lazy { PlayerReceiver(this) }
	private val mergeBookmarkReceiver = lazy { MergeResultReceiver2(this) }
	private val pauseReceiver = lazy { PauseReceiver(this) }
	private val createWhiteboardReceiver: Lazy<BroadcastReceiver> = lazy { CreateWhiteboardReceiver(this) }
	private val recordingReceiver: Lazy<BroadcastReceiver> = lazy { RecordingReceiver(this) }
	private val uploadReceiver: Lazy<BroadcastReceiver> = lazy { UploadReceiver(this) }
	private val baseballReceiver = lazy { BaseballScoreReceiver(this) }
	private val highlightReelReceiver: Lazy<BroadcastReceiver> = lazy { HighlightReelReceiver(this) }
	private val volleyballJsonReceiver: Lazy<BroadcastReceiver> = lazy { VolleyballJsonReceiver(this) }
	private val footballReceiver: Lazy<BroadcastReceiver> = lazy { FootballReceiver(this) }

	companion object {
		/**
		 * Shared by every instance of this fragment, not held per fragment; it starts as true
		 * before any fragment resumes.
		 */
		var isPaused: Boolean = true
	}

	override fun onDestroy() {
		super.onDestroy()
		Log.d(logTag, "onDestroy: ")
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// binding must still be set here: the !! throws if it was already cleared, and the
		// whiteboard check below needs the view before the fields are nulled.
		val binding: PlayerScreenBinding = this.binding!!
		if (binding.whiteboard.isVisible) {
			wbControl.stopRecording()
		}

		player?.let {
			// Detach the output surface before releasing the player.
			it.setVideoSurface(null)
			it.release()
			updateStepButtons(VideoViewMode.GAMEVIDEO)
			player = null
			currentPositionMs = 0
		}
		this.binding = null
		bottomSheetBinding = null
		bottomControlsBinding = null
		binding2 = null
		adapter2 = null
		bookmarkAdapter = null
		rosterAdapter = null
		bookmarkAdapter2 = null
		footerBinding = null
		cameraAdapter = null
		gameBinding = null
		controlsBinding = null
		playersAdapter = null
		statsBinding = null

		bookmarkTime = 0.0
		selectedStreamIndex = 0
		lastSeekTime = 0

		// The job is cancelled and cleared only while active; a finished job stays referenced.
		trackingJob?.let {
			if (it.isActive) {
				trackingJob?.cancel()
				trackingJob = null
			}
		}
		gestureHandler?.let {
			if (it.isActive) {
				gestureHandler?.cancel()
				gestureHandler = null
			}
		}

		getPreferences()?.apply {
			edit {
				remove("tag_type")
				// selected_game_id is kept in fullscreen mode, while tag_type is always removed.
				if (!isFullscreenMode) {
					remove("selected_game_id")
				}
			}
		}

		getStatsRenderer()?.releasePlayer()

		if (!skipOrientationReset) {
			// For a live game with the bookmark fragment added, returning here leaves the
			// orientation as it is and also skips releaseControllers() below.
			if (isLive && isBookmarkFragmentAdded()) {
				return
			}
			// Without the isTablet flag, phones go back to portrait and tablets to landscape.
			requireActivity().requestedOrientation =
				if (!requireContext().resources.getBoolean(R.bool.isTablet)) {
					ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				} else {
					ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				}
		}
		releaseControllers()
	}

	override fun onPause() {
		isPaused = true

		// Reading .value creates a receiver that was never used. The simple player only
		// unregisters the shared receivers, so the remaining ones are left alone.
		LocalBroadcastManager.getInstance(requireActivity()).apply {
			unregisterReceiver(pauseReceiver.value)
			unregisterReceiver(mergeBookmarkReceiver.value)
			unregisterReceiver(lazyPlayerFactory.value)
			unregisterReceiver(baseballReceiver.value)
			unregisterReceiver(bookmarkReceiver.value)

			if (!isSimplePlayer) {
				unregisterReceiver(bookmarkListReceiver.value)
				unregisterReceiver(resultLiveData.value)
				unregisterReceiver(customTagReceiver.value)
				unregisterReceiver(insertBookmarkReceiver.value)
				unregisterReceiver(createWhiteboardReceiver.value)
				unregisterReceiver(recordingReceiver.value)
				unregisterReceiver(uploadReceiver.value)
				unregisterReceiver(deleteBookmarkReceiver.value)
				unregisterReceiver(highlightReelReceiver.value)
				unregisterReceiver(volleyballJsonReceiver.value)
				unregisterReceiver(footballReceiver.value)
			}
		}

		player?.apply { pausePlayback() }
		menuPopup?.dismiss()
		// A cancelled Timer cannot schedule again, so it is dropped and a new one is needed later.
		refreshTimer?.cancel()
		refreshTimer?.purge()
		refreshTimer = null

		trackingJob?.let {
			if (it.isActive) {
				trackingJob?.cancel()
				trackingJob = null

				Log.d(logTag, "onPause: tracking job cancelled")
			}
		}

		val firebaseUtil = FirebaseUtil
		// The scorecard listener to remove is chosen by game category. A null gameItem or an
		// unlisted category falls through to the default listener, still keyed by gameId.
		when (gameItem?.category) {
			SportType.WEIGHT_LIFTING.code -> firebaseUtil.removeFirebaseWeightLiftingScoreCardListener(
				gameId.toString(),
			)
			SportType.BASKETBALL.code -> firebaseUtil.removeFirebaseBasketBallScoreCardListener(
				gameId.toString(),
			)
			SportType.BASEBALL.code -> firebaseUtil.removeFirebaseBaseBallScoreCardListener(
				gameId.toString(),
			)
			SportType.VOLLEYBALL.code -> firebaseUtil.removeFirebaseVolleyBallScoreCardListener(
				gameId.toString(),
			)
			SportType.TENNIS.code -> firebaseUtil.removeFirebaseTennisScoreCardListener(
				gameId.toString(),
			)
			SportType.FOOTBALL.code -> firebaseUtil.removeFirebaseFootballScoreCardListener(
				gameId.toString(),
			)
			else -> firebaseUtil.removeFirebaseDefaultScoreCardListener(gameId.toString())
		}

		releaseControllers()

		// Set to -1 after pause, while a fresh fragment starts at 0.
		selectedIndex = -1

		// The base class is called last, after receivers, timer, jobs and listeners are released.
		super.onPause()
	}

	@Deprecated("Deprecated in Java")
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String?>,
		grantResults: IntArray,
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		when {
			// Only the first grant result is checked. An empty array, as when the request is
			// cancelled, does nothing for any request code.
			grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
				when (requestCode) {
					1 -> {
						captureFrame()
					}
					2 -> {
						if (bmControl.availableBookmarkList.isNotEmpty()) {
							// selectedBookmarkIndex is expected to point into
							// availableBookmarkList.
							val bookmark = bmControl.availableBookmarkList[selectedBookmarkIndex]
							val sbDuration = bookmark.duration?.toDouble()
							// Bookmark date minus duration, e.g. 120.0 - 10.0 = 110.0. A null
							// duration or date gives null, which is passed on as 0.0.
							val bmDateDuration = sbDuration?.let { bookmark.bookmarkDate?.minus(it) }
							val bmDefaultValue =
								PlaybackUtils.resolveSessionOffset(
									requireActivity(),
									gameId,
									sessionItems,
									bmDateDuration ?: 0.0,
								)
							// The session whose uniqueId equals the bookmark's preferred_view;
							// with no match nothing is shared or downloaded.
							val sessionItem =
								sessionItems.filter { it.uniqueId == bookmark.preferred_view }
							if (sessionItem.isNotEmpty()) {
								// Elvis binds tighter than the comparison, so a null duration
								// counts as 0 and fails. toInt truncates, so 5.9 becomes 5 and is
								// not over 5.
								val isSnipReel =
									sessionItem
										.first()
										.status == 5 &&
										(sessionItem.first().count == 1) &&
										(sessionItem.first().duration?.toInt()
											?: 0 > 5)

								if (isSnipReel) {
									val call =
										getRestClient()?.downloadBookmark(
											sessionItem.first().id.toString(),
											bookmark.id.toString(),
											bmDefaultValue.first.toDouble().toString(),
										)
									call?.enqueue(
										BookmarkResponseCallback2(1, bookmark, this),
									)
								} else {
									// Sessions that are not this single-clip case go through the
									// regular share path with no extra argument.
									bmControl.shareBookmark(
										selectedBookmarkIndex,
										null,
									)
								}
							}
						}
					}
					3 -> {
						bmControl.downloadBookmarks(bookmarkTime)
					}
				}
			}
		}
	}
}
