package app.ui2

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioDeviceInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import app.binding.PlayerScreenBinding
import app.download2.PlaybackUtils
import app.download2.buildGameKey as getSessionFileName
import app.download2.getThemeDrawable
import app.listeners.AudioListener
import app.listeners.BaseListener
import app.listeners.BookmarkActionListener
import app.listeners.BookmarkControlListener
import app.listeners.BookmarkEditListener
import app.listeners.BookmarkListener
import app.listeners.ClockListener
import app.listeners.ControlListener
import app.listeners.DialogResultListener
import app.ui.listeners.DismissListener
import app.listeners.DrawListener
import app.recruiter.ProgressListener
import app.listeners.SelectionListener
import app.listeners.TagListener
import app.listeners.TeamSelectListener
import app.stats.AudioDeviceType
import app.stats.VideoViewMode
import app.ui.DialogHelper
import app.ui3.LiveDataObserver
import app.ui4.BookmarksAdapter
import app.ui4.HighlightsAdapter
import app.ui4.PlayerListAdapter
import app.ui4.SessionAdapter
import app.ui4.TeamAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BookmarkControl
import com.garlato.snipbackai.data.AudioOut.AudioDevice
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import java.io.File

class VideoPlayerFragment : Fragment(), BookmarkListener, BookmarkActionListener, BookmarkEditListener,
    TagListener, DialogResultListener, AudioListener, BookmarkControlListener, DismissListener,
    TeamSelectListener, DrawListener, ClockListener, ControlListener, ProgressListener,
    SelectionListener, BaseListener {
    lateinit var originalStreamUrls: ArrayList<String>
    lateinit var streamUrls: ArrayList<String>
    lateinit var bmControl: BookmarkControl
    lateinit var shareHighReelListAdapter: HighlightsAdapter
    var playersAdapter: PlayerListAdapter? = null
    var teamAdapter: TeamAdapter? = null
    var bookmarkAdapter: BookmarksAdapter? = null
    var cameraAdapter: SessionAdapter? = null
    var binding: PlayerScreenBinding? = null
    var player: ExoPlayer? = null
    var audioDialog: Dialog? = null
    var gameItem: GameItem? = null
    var contentType: VideoViewMode? = null
    var isEditTag = false
    var isSimplePlayer = false
    var usePlaybackUrls = false
    var isFromLive = false
    var gameId = 0
    var gameName: String? = null
    var defaultCameraId = -1
    var currentCameraId = 0
    var selectedBookmarkIndex = 0
    var savedVolume = 1f
    val logTag: String = VideoPlayerFragment::class.java.canonicalName
    val sessionItems = ArrayList<SessionItem>()
    val audioDeviceInfos = ArrayList<AudioDeviceInfo>()

    /**
     * lazy evaluates once, so a first read before the fragment is attached caches null for the
     * fragment's lifetime. The repository below behaves the same way.
     */
    val preferences: SharedPreferences? by lazy {
        activity?.getPreferences(Context.MODE_PRIVATE)
    }

    val repository: DBRepository? by lazy { context?.let { DBRepository(it) } }

    val restClient: RestClientController by lazy { RestClientController() }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Observing on viewLifecycleOwner detaches the observer when the view is destroyed. The
        // gameId is read at this moment.
        repository?.getStatTeamsByGameIdLiveData(gameId)?.observe(
            viewLifecycleOwner,
            LiveDataObserver(18, ScoreboardUpdater(this, 3))
        )

    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // streamUrls is lateinit, and reading it before assignment would throw, so it is saved
        // only once set.
        if (::streamUrls.isInitialized) {
            savedInstanceState.putStringArrayList("playbackUrls", streamUrls)
        }
        savedInstanceState.putInt("gameId", gameId)
        savedInstanceState.putInt("defaultCameraId", defaultCameraId)
        savedInstanceState.putString("gameName", gameName)
        savedInstanceState.putInt("current_playing_index", selectedBookmarkIndex)
        savedInstanceState.putBoolean("isSimplePlayer", false)
        savedInstanceState.putBoolean("is_edit_tag", isEditTag)

    }

    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        if (bundle != null) {
            // The list is rebuilt from originalStreamUrls, not from the saved "playbackUrls".
            // originalStreamUrls must already be assigned, or this throws.
            streamUrls = ArrayList()
            streamUrls.addAll(originalStreamUrls)
            gameId = bundle.getInt("gameId")
            // A missing name restores as "" rather than null.
            gameName = bundle.getString("gameName") ?: ""
            selectedBookmarkIndex = bundle.getInt("current_playing_index")
            isSimplePlayer = bundle.getBoolean("isSimplePlayer")
            isEditTag = bundle.getBoolean("is_edit_tag")
        }
    }

    override fun setAllBookmarksSelected(isSelected: Boolean) {
        // The control updates its deleted list first, and the adapter reads it afterwards.
        bmControl.selectDeselectAllBookmarks(isSelected)
        bookmarkAdapter?.setDeletedBookmarks(bmControl.deletedBookMarkList)
    }

    override fun onBookmarksChanged() {
        refreshBookmarkViews()
    }

    override fun onBookmarkTagsUpdated(list: List<*>?, bookmarkCustomTags: ArrayList<*>) {
        // The adapter takes new tags only while in selection mode. The visibility and camera list
        // refresh always runs.
        if (isSelecting) {
            bookmarkAdapter?.setCustomTags(bookmarkCustomTags)
            refreshBookmarkList(list)
        }
        updateSnipsVisibility()
        cameraAdapter?.notifyDataSetChanged()
    }

    override fun addHighlight(highlights: Highlights?) {
        highlights?.let { shareHighReelListAdapter.addItem(it) }
    }

    /**
     * These flags are static, so every instance shares them and they outlive fragment recreation.
     */
    companion object {
        var isInitialized = false
        var isDeleteMode = false
        var isSelecting = false
    }

    override fun onAudioDeviceSelected(device: AudioDevice) {
        audioDialog?.cancel()
        // The chosen type is persisted before routing. This includes the mute entry.
        preferences?.let {
            it.edit().apply {
                putInt("selected_audio_out", device.type)
                apply()
            }
        }
        binding!!.audioOutButton.setImageDrawable(context?.let {
            getThemeDrawable(R.drawable.ic_volume_white, it)
        })
        // The preferred device is the first known AudioDeviceInfo of the chosen type. When none
        // matches, null is passed, which leaves routing to the default device.
        if (device.type == AudioDeviceType.TYPE_BLUETOOTH_SCO.type || device.type == AudioDeviceType.TYPE_BLUETOOTH_A2DP.type) {
            player?.volume = savedVolume
            val headset: List<AudioDeviceInfo> =
                audioDeviceInfos.filter { it.type == device.type }
            val info = headset.firstOrNull()
            player?.setPreferredAudioDevice(info)

            player?.deviceVolume = currentIndex
        } else if (device.type == AudioDeviceType.TYPE_USB_DEVICE.type ||
            device.type == AudioDeviceType.TYPE_USB_HEADSET.type ||
            device.type == AudioDeviceType.TYPE_WIRED_HEADSET.type
        ) {
            player?.volume = savedVolume
            val headset: List<AudioDeviceInfo> =
                audioDeviceInfos.filter { it.type == device.type }
            val info = headset.firstOrNull()
            player?.setPreferredAudioDevice(info)

            player?.deviceVolume = currentIndex
        } else if (device.type == AudioDeviceType.TYPE_BUILTIN_SPEAKER.type) {
            player?.volume = savedVolume
            val headset: List<AudioDeviceInfo> =
                audioDeviceInfos.filter { it.type == device.type }

            val info = headset.firstOrNull()
            player?.setPreferredAudioDevice(info)

            player?.deviceVolume = currentIndex
        } else if (device.type == AudioDeviceType.TYPE_MUTE_AUDIO.type) {
            // Mute acts as a toggle. Muting stores the current volume, and unmuting restores it,
            // so the volume level survives a round trip.
            if (player?.volume == 0.0f) {
                player?.volume = savedVolume
                binding!!.audioOutButton.setImageDrawable(
                    context?.let {
                        getThemeDrawable(
                            R.drawable.ic_volume_white,
                            it
                        )
                    }
                )
            } else {
                savedVolume = player?.volume ?: 1.0f
                player?.volume = 0f
                binding!!.audioOutButton.setImageDrawable(
                    context?.let {
                        getThemeDrawable(
                            R.drawable.ic_mute_white,
                            it
                        )
                    }
                )
            }
        }
    }

    override fun onSessionTagsUpdated(list: List<*>?, bookmarkCustomTags: ArrayList<*>) {
        // Tags reach the adapter only in delete mode.
        if (isDeleteMode) {
            bookmarkAdapter?.setCustomTags(bookmarkCustomTags)
            refreshBookmarkList(list)
        }
        updateSnipsVisibility()
    }

    override fun onTimeSeek(newPositionMs: Long) {
        // Integer division drops the sub-second part. For example, 90500 ms gives 90 s.
        val seconds = newPositionMs / 1000
        val position = PlaybackUtils.computeTimelinePosition(requireContext(), gameId, sessionItems, seconds)

        // The position is saved before pausing, so the reel dialog opens from the seek point.
        saveSeekPosition()
        pausePlayback()

        if (getStatsRenderer() != null) {
            DialogHelper.showReelDialog(
                requireActivity(),
                gameId,
                false,
                0,
                position.toLong(),
                currentCameraId,
                getSelectedBookmarkFlag()
            )
        }
    }

    /**
     * This returns the selected IDs comma-joined, such as "3,8,12": teams when opened from live,
     * players otherwise. When nothing is selected it returns "" and shows a toast.
     */
    fun getSelectedIds(): String {
        var selectedIds = ""

        if (isFromLive) {
            teamAdapter?.selectedTeams?.forEach { item ->
                selectedIds = if (selectedIds.isEmpty()) {
                    item?.id.toString()
                } else {
                    "$selectedIds,${item?.id}"
                }
            }
            if (selectedIds.isEmpty()) {
                Toast.makeText(requireActivity(), "Please select teams", Toast.LENGTH_SHORT).show()
            }

        } else {
            playersAdapter?.selectedPlayers?.forEach { item ->
                selectedIds = if (selectedIds.isEmpty()) {
                    item.id.toString()
                } else {
                    "$selectedIds,${item.id}"
                }
            }
            if (selectedIds.isEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    "Please select Players",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        return selectedIds
    }

    override fun onShareItem(item: Any?) {
        // Only String and WhiteboardItem open a dialog. Any other item is ignored, and playback
        // keeps running.
        if (item is String) {
            getStatsRenderer()?.showTextDialog(
                requireActivity(),
                item,
                null
            )
            pausePlayback()
        }
        if (item is WhiteboardItem) {
            getStatsRenderer()?.showWhiteboardDialog(requireActivity(), item)
            pausePlayback()
        }
    }

    fun loadSessionInfo() {
        sessionItems.clear()
        if (context == null) return
        // The context check above means repository is non-null here, so this throws only if the
        // lookup itself returns null.
        val sessionList = repository?.getSessionByGameId(gameId)!!
        sessionItems.clear()

        // Each session is listed once as recorded and once more as its AI ball-tracking view, if it has one
        for (session in sessionList) {
            // Each entry is a copy, so setting isAiView or url never changes the repository's
            // objects. The recorded view always comes before its AI view.
            val itemNormal = session.copy().apply { isAiView = false }
            val itemAi = session.copy()
            sessionItems.add(itemNormal)
            if (!session.ballTrackUrl.isNullOrEmpty()) {
                itemAi.isAiView = true
                itemAi.url = itemAi.ballTrackUrl
                if (itemAi.isAiLocallyAvailable) {
                    val dir = statsViewModel?.path
                    // A locally stored AI view plays from "<path>/<session file name>-ai.mp4"
                    // instead of the remote ball-track URL.
                    itemAi.url = dir + File.separator +
                            getSessionFileName(requireContext(), gameItem!!, itemAi.id!!, 1) + "-ai.mp4"
                    Log.d(logTag, "getSessionInfo: modified ai url = " + itemAi.url)
                }
                sessionItems.add(itemAi)
            }
        }
        bmControl.setSessionList(sessionItems)
        if (activity == null) return
        cameraAdapter = SessionAdapter(
            this,
            requireActivity(), 0
        )

        val uniqueCameras = mutableListOf<Triple<Int, Int, String>>()
        for (item in sessionItems) {
            // Resolve the local file for sessions stored on the device
            if (item.isLocallyAvailable && !item.isAiView) {
                PlaybackUtils.resolveLocalSessionUrl(requireContext(), gameItem!!, item)
            }
            if (!usePlaybackUrls) {
                // An HLS URL, when present, replaces the session URL unless playback URLs are in
                // use.
                if (!item.hlsUrl.isNullOrEmpty()) {
                    item.url = item.hlsUrl
                }
            }
            Log.d(
                logTag,
                "getSessionInfo: uniqueId = " + item.uniqueId + ", " + item.url
            )
            if (item.url != null) {
                uniqueCameras.add(
                    Triple(
                        gameId, item.uniqueId!!, item.url.toString()
                    )
                )
                Log.d(
                    logTag,
                    "getSessionInfo: unique cameras = " + item.uniqueId
                )
                // Every widescreen session overwrites defaultCameraId, so the last one in list
                // order wins.
                if ((item.isWidescreen ?: 0) == 1) {
                    defaultCameraId = item.uniqueId!!
                }
            } else {
                if (usePlaybackUrls) {
                    val tempList = ArrayList<String>();
                    for (url in streamUrls) {
                        // With usePlaybackUrls, a session without its own URL takes the first
                        // stream whose URL contains "-<uniqueId>_"; for uniqueId 7,
                        // "game-7_720.m3u8" matches but "game-17_720.m3u8" does not.
                        if (url.contains("-" + item.uniqueId + "_")) {
                            tempList.add(url)
                        }
                    }
                    if (tempList.isNotEmpty())
                        uniqueCameras.add(
                            Triple(
                                gameId, item.uniqueId!!, tempList.first()
                            )
                        )
                    if ((item.isWidescreen ?: 0) == 1) {
                        defaultCameraId = item.uniqueId ?: -1
                    }
                }
            }
        }



        // Keep only the chosen camera's stream
        if (!usePlaybackUrls) streamUrls.clear()

        // Pick the camera whose stream URL sorts first
        val selectedCamera = uniqueCameras.minByOrNull {
            it.third
        }
        if (selectedCamera != null) {
            streamUrls.add(selectedCamera.third)
            bmControl.setStreamUrls(streamUrls)

            // The smallest-URL camera is the default only when no widescreen session set one.
            if (defaultCameraId == -1) defaultCameraId = selectedCamera.second
        }

        if (context == null) return
        // The camera button is dimmed when there is one entry or none to switch between.
        binding!!.cameraButton.alpha = if (sessionItems.size > 1) 1f else 0.5f
        cameraAdapter?.setItems(null, sessionItems)

        cameraAdapter?.apply {
            if (defaultCameraId != -1) {
                selectedPosition = defaultCameraId
            }
            notifyDataSetChanged()
        }
        if (contentType === VideoViewMode.GAMEVIDEO) {
            cameraAdapter?.selectCamera(defaultCameraId)
        }
        // An existing player is paused once isInitialized is set and started otherwise. It is
        // never recreated here.
        if (player == null) {
            initPlayer()
        } else {
            if (isInitialized) {
                pausePlayback()
            } else {
                startPlayback()
            }
        }

        // The stream switches only when the default camera differs from the current one and has a
        // URL. currentCameraId is set to the default either way.
        if (currentCameraId != defaultCameraId) {
            val selected =
                uniqueCameras.find { it.second == defaultCameraId }
            if (selected != null) {
                changeCameraStream(defaultCameraId, selected.third, null)
            }
        }
        currentCameraId = defaultCameraId
        bmControl.setCurrentCameraId(currentCameraId)

    }

}
