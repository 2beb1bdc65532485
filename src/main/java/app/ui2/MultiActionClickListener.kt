/*
 * Dispatches clicks to one of four actions by id, casting the three untyped arguments to types
 * that depend on that id, so a wrong combination throws ClassCastException on click. Id 1 shares a
 * snip reel from a VideoPlayerFragment. Id 2 loads recorder sessions for a dashboard game. Id 0
 * toggles an audio-tag preview with a polling timer. Any other id passes a room and its chosen
 * cameras to a callback.
 */
package app.ui2

import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.player.AudioPreviewHolder
import app.stats.PlaybackState
import app.stats.ShareMode
import app.listeners.DelayedActionTask
import app.ui4.RoomCameraAdapter
import app.ui.FullScreenDialog
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.data.SnipReelItem
import java.util.Timer
import kotlin.jvm.internal.Ref

class MultiActionClickListener(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            1 -> {
                val fragment = arg1 as VideoPlayerFragment
                val item: SnipReelItem? = arg2 as SnipReelItem?
                val dialog = arg3 as Dialog
                val selectedIds: String
                val selectedIdsV: String
                // From live views the selected ids go to shareGames as the third argument,
                // otherwise as the second; the unused slot gets an empty string.
                if (fragment.isFromLive) {
                    selectedIdsV = ""
                    selectedIds = fragment.getSelectedIds()
                } else {
                    selectedIdsV = fragment.getSelectedIds()
                    selectedIds = ""
                }

                // Nothing is shared when gameItem is null. A null reel item is sent as game id 0
                // and reel id "0".
                fragment.gameItem?.let {
                    fragment.shareGames(
                        item?.gameId ?: 0,
                        selectedIdsV,
                        selectedIds,
                        (item?.id ?: 0).toString(),
                        ShareMode.SHARE_SNIPREEL,
                        dialog,
                        it,
                        0,
                        0,
                    )
                }
            }

            2 -> {
                val dialog = arg1 as AlertDialog
                val fragment = arg2 as GamesDashboardFragment
                val gameItem = arg3 as GameItem
                dialog.dismiss()
                fragment.showProgressDialog()

                // The progress dialog is shown before the request starts, and GameActionTask with
                // variant 0 receives the session result.
                fragment.getApiClient().getSessionsForRecorder(gameItem.id, GameActionTask(fragment, gameItem, 0))
            }

            0 -> {
                val fragment = arg1 as VideoPlayerFragment
                val audioUrl = arg3 as String
                val hasClickedPlayButton = arg2 as Ref.BooleanRef
                Log.d(fragment.logTag,
                    "showOrHideAudioTagPlayer: wait for completion = ${hasClickedPlayButton.element}"
                )
                // The Ref flag blocks repeat clicks once it is set, and this method only ever sets
                // it. The same reference is given to the PlaybackStateListener below.
                if (hasClickedPlayButton.element)
                    return
                hasClickedPlayButton.element = true

                // The AudioPreviewHolder is created on the first click and reused on later clicks.
                fragment.eventListener ?: run {
                    fragment.eventListener = AudioPreviewHolder(
                        fragment.requireContext(),
                        PlaybackStateListener(hasClickedPlayButton, fragment, 1)
                    )
                }

                // Every branch cancels and purges any running timer first, so at most one
                // DelayedActionTask polls at a time. A playing preview is paused with no new
                // timer. A paused one resumes, and any other state starts the preview; both of
                // those schedule the task at once and then every 100 ms.
                when (fragment.playbackState) {
                    PlaybackState.PLAYING -> {
                        fragment.eventListener?.pausePlayback()
                        fragment.timer?.cancel()
                        fragment.timer?.purge()
                        fragment.timer = null
                    }

                    PlaybackState.PAUSED -> {
                        fragment.eventListener?.resumePlayback()
                        fragment.timer?.cancel()
                        fragment.timer?.purge()
                        fragment.timer = null
                        fragment.timer = Timer()
                        fragment.timer?.scheduleAtFixedRate(DelayedActionTask(fragment, 5), 0, 100)
                    }

                    else -> {
                        fragment.eventListener?.previewAudio(audioUrl)
                        hasClickedPlayButton.element = true
                        fragment.timer?.cancel()
                        fragment.timer?.purge()
                        fragment.timer = null
                        fragment.timer = Timer()
                        fragment.timer?.scheduleAtFixedRate(DelayedActionTask(fragment, 5), 0, 100)
                    }
                }



            }

            else -> {
                val adapter = arg1 as RoomCameraAdapter
                @Suppress("UNCHECKED_CAST")
                val onSelected = arg2 as (RoomsItem) -> Unit
                val dialog = arg3 as FullScreenDialog

                // The selected room with the cameras currently picked in the adapter
                val item = adapter.selectedRoom?.copy(cams = adapter.selectedCameras)
                // A room is passed on only when one is selected and it holds at least one camera.
                // Otherwise an empty RoomsItem() is passed, and the dialog is dismissed in both
                // cases.
                if (item != null && !item.cams.isNullOrEmpty()) {
                    onSelected(item)
                    dialog.dismiss()
                    return
                }
                onSelected(RoomsItem())
                dialog.dismiss()
            }

        }
    }
}
