/*
 * Dispatches one player-control button tap on an integer action id that is fixed when the listener
 * is built. It covers switching between game-video and bookmark modes, play/pause, fixed-step
 * seeking, cycling through bookmarks, refreshing bookmarks and games, tagging or copying snips,
 * skipping media items, leaving the player, and muting. Each branch reads and writes state on the
 * owning fragment, such as contentType, selectedBookmarkIndex, currentPositionMs and
 * playbackSpeed, so taps from other buttons see each other's changes. Many branches use !! on the
 * fragment's binding, player or bookmark control, so clicks assume the fragment's views and player
 * already exist.
 */
package app.ui2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.analytics.AppFragmentHelper
import app.binding.CopyStatSnipBinding
import app.download2.PlaybackUtils
import app.download2.getThemeDrawable
import app.download2.runIfFragmentActive
import app.stats.VideoViewMode
import app.ui.DialogHelper
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.ExposureGameListResponse
import retrofit2.Callback

/**
 * Each instance serves one button, because actionId never changes after construction. Ids 5 and 6
 * are handled first; 0 to 4 and 7 to 11 have their own branches, and any other id falls through to
 * the mute toggle.
 */
class PlayerControlClickListener(
    val fragment: VideoPlayerFragment2,
    val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored and only actionId decides the behaviour, so the same tap does
     * the same thing whatever view the listener is attached to.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            // Id 5 switches to game video. Mode is set first, then playback resumes, then the
            // controls are restyled and a star item is selected.
            5 -> {
                with(VideoPlayerFragment2) {
                    // to game video
                    val viewMode = fragment.contentType
                    // An early return while already in GAMEVIDEO means repeated taps neither
                    // re-run the UI changes nor resume a paused player.
                    if (viewMode == VideoViewMode.GAMEVIDEO) {
                        return
                    }
                    fragment.setPlayerMode(VideoViewMode.GAMEVIDEO)
                    // UI
                    (fragment.binding!!.thirdOptionView as ImageView).setImageResource(R.drawable.ic_snip_with_bg)
                    fragment.resumePlayback()
                    // The indicator and third icon stay visible but are disabled and dimmed to
                    // half opacity, while actionLayout is restored to full opacity and enabled.
                    // This leaves one action usable in game-video mode.
                    fragment.binding!!.apply {
                        val dividerImage = indicatorView as ImageView
                        dividerImage.isVisible = true
                        dividerImage.isEnabled = false
                        dividerImage.alpha = 0.5f
                        iconViewThree.isVisible = true
                        iconViewThree.isEnabled = false
                        iconViewThree.alpha = 0.5f
                        actionLayout.alpha = 1.0f
                        actionLayout.isEnabled = true
                    }
                    fragment.updateViewForMediaType(VideoViewMode.GAMEVIDEO)
                    // The adapter gets the uniqueId of the first session item whose isWidescreen
                    // equals 1. For items flagged 0, 1, 1 it gets the second item's id, and with
                    // no flagged item it gets 0. Nothing happens when the adapter is null.
                    fragment.adapter?.apply {
                        setSelectedStarId(
                            fragment.sessionItems.firstOrNull { it.isWidescreen == 1 }?.uniqueId ?: 0
                        )
                    }
                }
            }

            // Id 6 only changes the player mode. Unlike id 5, it does no restyling here.
            6 -> {
                fragment.setPlayerMode(VideoViewMode.BOOKMARKS)
            }

            else -> {
                // Naming the class as a receiver puts VideoPlayerFragment2's companion object in
                // scope for the nested branches.
                with(VideoPlayerFragment2) {
                    when (actionId) {
                        // Id 0 toggles playback. It pauses when the player is playing or when
                        // initialized is true. Otherwise it may first seek to the selected
                        // bookmark, then resumes.
                        0 -> {
                            with(fragment) {
                                if (player!!.isPlaying || initialized) {
                                    pausePlayback()
                                } else {
                                    if (contentType == VideoViewMode.BOOKMARKS) {
                                        with(bookmarkControl!!) {
                                            val bookmarks = availableBookmarkList
                                            val count = bookmarks.size
                                            // If the index is out of range, for example -1 or
                                            // equal to the list size, the seek is skipped and
                                            // playback resumes from wherever the player is.
                                            if (fragment.selectedBookmarkIndex in 0 until count) {
                                                val bookmarksItemtem =
                                                    bookmarks[fragment.selectedBookmarkIndex]
                                                // The bookmark's start is bookmarkDate minus
                                                // duration, and both must be non-null. The first
                                                // value of the resolved pair is multiplied by 1000
                                                // before seeking, so a first value of 12.5 seeks to
                                                // 12500 ms.
                                                val startTime =
                                                    PlaybackUtils.resolveSessionOffset(
                                                        requireContext(),
                                                        fragment.gameId,
                                                        fragment.sessionItems,
                                                        bookmarksItemtem.bookmarkDate!! - bookmarksItemtem.duration!!
                                                    ).first.toDouble() * 1000
                                                player!!.seekTo(startTime.toLong())
                                            }
                                        }
                                    }
                                    resumePlayback()
                                }
                            }
                        }

                        // Id 7 steps back after resuming playback. The step is 3000 ms in game
                        // video and 1000 ms otherwise. For example, 5000 ms becomes 2000 in game
                        // video and 4000 elsewhere.
                        7 -> {
                            with(fragment.player!!) {
                                fragment.resumePlayback()
                                if (currentPosition >= 3000) {
                                    if (fragment.contentType == VideoViewMode.GAMEVIDEO) {
                                        seekTo(currentPosition - 3000)
                                    } else {
                                        seekTo(currentPosition - 1000)
                                    }
                                } else if (hasPreviousMediaItem()) {
                                    seekToPreviousMediaItem()
                                    seekTo(duration)
                                } else {
                                    seekTo(0)
                                }
                            }
                        }

                        // Id 8 steps forward after resuming playback. The first else below belongs
                        // to the inner game-video check, and the else-if belongs to the outer
                        // position check, because these ifs have no braces.
                        8 -> {
                            with(fragment.player!!) {
                                fragment.resumePlayback()
                                if (currentPosition < duration)
                                    // In game video, the 3000 ms step is capped at the duration,
                                    // so 9000 ms in a 10000 ms item lands on 10000. The 1000 ms
                                    // step elsewhere has no cap.
                                    if (fragment.contentType == VideoViewMode.GAMEVIDEO) {
                                        if ((currentPosition + 3000) > duration) {
                                            seekTo(duration)
                                        } else {
                                            seekTo(currentPosition + 3000)
                                        }
                                    } else {
                                        seekTo(currentPosition + 1000)
                                    }
                                else if (hasNextMediaItem()) {
                                    seekToNextMediaItem()
                                    seekTo(0)
                                }
                            }
                        }

                        // Id 2 selects the previous bookmark and wraps around. With 4 bookmarks,
                        // index 2 becomes 1, while index 0 or any negative index becomes 3. An
                        // index equal to the size also drops to 3, because the range is 1 to size
                        // inclusive.
                        2 -> {
                            with(fragment.bmControl) {
                                if (availableBookmarkList.isNotEmpty()) {
                                    if (fragment.selectedBookmarkIndex in 1..availableBookmarkList.size) {
                                        fragment.selectedBookmarkIndex -= 1
                                    } else {
                                        fragment.selectedBookmarkIndex =
                                            (availableBookmarkList.size - 1)
                                    }
                                    fragment.selectBookmark(
                                        fragment.selectedBookmarkIndex,
                                        availableBookmarkList[fragment.selectedBookmarkIndex]
                                    )
                                }
                            }
                        }

                        // Id 1 selects the next bookmark and wraps around. With 4 bookmarks, index
                        // 3 becomes 0 and index -1 becomes 0. Both this branch and id 2 do nothing
                        // on an empty list.
                        1 -> {
                            with(fragment.bmControl) {
                                if (availableBookmarkList.isNotEmpty()) {
                                    if (fragment.selectedBookmarkIndex < (availableBookmarkList.size - 1)) {
                                        fragment.selectedBookmarkIndex += 1
                                    } else {
                                        fragment.selectedBookmarkIndex = 0
                                    }
                                    fragment.selectBookmark(
                                        fragment.selectedBookmarkIndex,
                                        availableBookmarkList[fragment.selectedBookmarkIndex]
                                    )
                                }
                            }
                        }

                        // Id 4 refreshes data. The bookmarks are re-fetched with an empty
                        // completion block, only while the fragment is active. Then a games-list
                        // request for the selected tab, with zero arguments, is queued regardless
                        // of that check.
                        4 -> {
                            fragment.runIfFragmentActive {
                                fragment.fetchBookmarks {
                                }
                            }
                            // If restClient is null or it returns no call, nothing is enqueued and
                            // no error is shown.
                            fragment.restClient?.getExposureGamesListCallback(
                                fragment.selectedTab,
                                0,
                                0L
                            )
                                ?.apply {
                                    enqueue(BookmarkResponseCallback(fragment, 0) as Callback<ExposureGameListResponse>)
                                }
                        }

                        // Id 3 depends on mode. In bookmark mode it either shows the
                        // duplicate-snip dialog or offers a stat-snip copy popup. In other modes
                        // it starts tagging at the current position.
                        3 -> {
                            if (fragment.contentType == VideoViewMode.BOOKMARKS) {
                                // The radio checks run in order: my snips, team snips, stat snips.
                                // The first checked radio with a non-empty list wins, and the
                                // returns stop the remaining checks.
                                if ((fragment.bottomBinding!!.mySnipsRadio as RadioButton).isChecked &&
                                    fragment.bmControl.mySnipsList.isNotEmpty()
                                ) {
                                    fragment.showDuplicateSnipDialog()
                                    return
                                }
                                if ((fragment.bottomBinding!!.teamSnipsRadio as RadioButton).isChecked &&
                                    fragment.bmControl.teamsSnipsList.isNotEmpty()
                                ) {
                                    fragment.showDuplicateSnipDialog()
                                    return
                                }
                                if ((fragment.bottomBinding!!.statSnipsRadio as RadioButton).isChecked &&
                                    fragment.bmControl.statSnipsList.isNotEmpty()
                                ) {
                                    with(fragment.bmControl) {
                                        val count = availableBookmarkList.size
                                        // The bounds check uses availableBookmarkList rather than
                                        // statSnipsList, because the bookmark to copy is taken
                                        // from that list by selectedBookmarkIndex.
                                        if (fragment.selectedBookmarkIndex in 0 until count) {
                                            val binding = CopyStatSnipBinding.inflate(
                                                LayoutInflater.from(
                                                    fragment.activity
                                                )
                                            )
                                            // The popup width is a fixed dimension resource, and
                                            // its height wraps the inflated layout.
                                            val popupWindow = PopupWindow(
                                                binding.root,
                                                fragment.requireActivity().resources.getDimension(
                                                    R.dimen._100sdp
                                                )
                                                    .toInt(),
                                                WindowManager.LayoutParams.WRAP_CONTENT
                                            )
                                            popupWindow.isOutsideTouchable = true
                                            // The three option views share the same bookmark and
                                            // popup. Their listeners differ only in the final
                                            // argument (0, 1 or 2), which picks the copy target.
                                            val bookmarksItemtem =
                                                availableBookmarkList[fragment.selectedBookmarkIndex]
                                            (binding.mySnip as TextView).setOnClickListener(
                                                PortraitCopyStatSnipClickListener(
                                                    fragment,
                                                    bookmarksItemtem,
                                                    popupWindow,
                                                    0
                                                )
                                            )
                                            (binding.teamSnip as TextView).setOnClickListener(
                                                PortraitCopyStatSnipClickListener(
                                                    fragment,
                                                    bookmarksItemtem,
                                                    popupWindow,
                                                    1
                                                )
                                            )
                                            (binding.staffSnip as TextView).setOnClickListener(
                                                PortraitCopyStatSnipClickListener(
                                                    fragment,
                                                    bookmarksItemtem,
                                                    popupWindow,
                                                    2
                                                )
                                            )
                                            popupWindow.setBackgroundDrawable(
                                                ColorDrawable(Color.TRANSPARENT)
                                            )
                                            // On tablets the popup is anchored with Gravity.START
                                            // and a smaller upward offset. On phones it uses
                                            // Gravity.END and a larger upward offset. The
                                            // horizontal offset is the same in both cases.
                                            if (fragment.requireActivity().resources.getBoolean(R.bool.isTablet)) {
                                                popupWindow.showAtLocation(
                                                    fragment.binding!!.actionLayout,
                                                    Gravity.START,
                                                    fragment.binding!!.actionLayout.left - fragment.requireActivity().resources.getDimension(
                                                        R.dimen._35sdp
                                                    ).toInt(),
                                                    fragment.requireActivity().resources.getDimension(
                                                        R.dimen._minus10sdp
                                                    ).toInt()
                                                )
                                            } else {
                                                popupWindow.showAtLocation(
                                                    fragment.binding!!.actionLayout,
                                                    Gravity.END,
                                                    fragment.binding!!.actionLayout.left - fragment.requireActivity().resources.getDimension(
                                                        R.dimen._35sdp
                                                    ).toInt(),
                                                    fragment.requireActivity().resources.getDimension(
                                                        R.dimen._minus60sdp
                                                    ).toInt()
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                // add tag for player
                                with(fragment.bmControl) {
                                    if (availableBookmarkList.isNotEmpty() || fragment.bmControl.mySnipsList.isNotEmpty() || fragment.bmControl.teamsSnipsList.isNotEmpty() || fragment.bmControl.statSnipsList.isNotEmpty()) {
                                        // the flag is only read, its value is not used
                                        VideoPlayerFragment2.autoPlayEnabled
                                    }
                                }
                                // Missing preference keys read as false, so only a user stored as
                                // coach and not home org gets the media helper's bookmark popup.
                                // Everyone else gets the options dialog.
                                if (fragment.getPreferences().getBoolean("is_coach", false) &&
                                    !fragment.getPreferences().getBoolean("is_home_org", false)
                                ) {
                                    fragment.getMediaHelper()?.showBookmarkPopup(
                                        fragment.requireActivity(),
                                        fragment.binding!!.actionLayout,
                                        fragment.player!!.currentPosition,
                                        fragment,
                                        true
                                    )
                                } else {
                                    // tag_type is reset to 0 before the dialog opens.
                                    // SharedPreferences apply() updates the in-memory value at
                                    // once and writes to disk in the background, so later reads in
                                    // the dialog see 0.
                                    val editor = fragment.getPreferences().edit()
                                    editor.putInt("tag_type", 0)
                                    editor.apply()
                                    // The position is captured into the fragment before the dialog
                                    // opens. The dialog receives that stored value, so playback
                                    // moving on does not change the tagged time.
                                    fragment.currentPositionMs = fragment.player!!.currentPosition
                                    // The options dialog opens only when mediaHelper is non-null,
                                    // although the block does not use the helper itself.
                                    fragment.mediaHelper?.apply {
                                        DialogHelper.showBookmarkOptionsDialog(
                                            fragment.requireActivity(),
                                            fragment.currentPositionMs,
                                            fragment
                                        )
                                    }
                                }
                            }
                        }

                        // Id 9 jumps to the next media item if there is one. Unlike id 8, it does
                        // not resume playback or reset the position itself.
                        9 -> {
                            with(fragment.player!!) {
                                if (hasNextMediaItem()) {
                                    seekToNextMediaItem()
                                }
                            }
                        }

                        // Id 10 is the mirror of id 9 for the previous item. It does nothing at
                        // the first item.
                        10 -> {
                            with(fragment.player!!) {
                                if (hasPreviousMediaItem()) {
                                    seekToPreviousMediaItem()
                                }
                            }
                        }

                        // Id 11 leaves the player. If a LiveVideoPlayerFragment is registered
                        // under its canonical class name, the back stack is popped through that
                        // entry, including it. Otherwise the helper pop runs twice.
                        11 -> {
                            if (fragment.requireActivity().supportFragmentManager.findFragmentByTag(
                                    LiveVideoPlayerFragment::class.java.canonicalName
                                ) != null
                            ) {
                                fragment.requireActivity().supportFragmentManager.popBackStack(
                                    LiveVideoPlayerFragment::class.java.canonicalName,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                                );
                            } else {
                                AppFragmentHelper.popBackStackIfNeeded(fragment.requireActivity() as AppMainActivity)
                                AppFragmentHelper.popBackStackIfNeeded(fragment.requireActivity() as AppMainActivity)
                            }
                            // After leaving, each overlay control that exists and is currently
                            // shown is hidden. Null controls are skipped. Each control reports its
                            // state through its own property: isShowing, visible or showing.
                            fragment.getTabControl()?.apply {
                                if (isShowing) {
                                    hide()
                                }
                            }
                            fragment.getBookmarkItems()?.apply {
                                if (isShowing) {
                                    hide()
                                }
                            }
                            fragment.getPlayerControl()?.apply {
                                if (visible) {
                                    hide()
                                }
                            }
                            fragment.getBottomControl()?.apply {
                                if (showing) {
                                    hide()
                                }
                            }
                            fragment.getSnipReelControl()?.apply {
                                if (showing) {
                                    hide()
                                }
                            }
                            fragment.getTimelineControl()?.apply {
                                if (visible) {
                                    hide()
                                }
                            }
                            fragment.getOverlayControl()?.apply {
                                if (isShowing) {
                                    hide()
                                }
                            }
                        }

                        else -> {
                            // The fallback id toggles mute. When muting, the current volume is
                            // saved into fragment.playbackSpeed, and unmuting restores it. For
                            // example, volume 0.8 becomes 0 on one tap and 0.8 again on the next.
                            with(fragment.player) {
                                if (this?.volume == 0.0F) {
                                    // When unmuting, the restored value is whatever playbackSpeed
                                    // holds. If no mute tap has stored a volume there yet, it is
                                    // that field's existing value.
                                    this?.volume = fragment.playbackSpeed
                                    (fragment.binding!!.secondActionView as ImageView).setImageDrawable(
                                        fragment.context?.let {
                                            // The drawable is only resolved when the fragment has
                                            // a context. Without one, null is passed and the icon
                                            // is cleared.
                                            getThemeDrawable(R.drawable.ic_volume_white, it)
                                        }
                                    )
                                } else {
                                    // If the player is null, the volume comparison is false, so
                                    // this branch runs. It stores 1.0, changes no volume, and
                                    // still switches the icon to muted.
                                    fragment.playbackSpeed = this?.volume ?: 1.0F
                                    this?.volume = 0.0F
                                    (fragment.binding!!.secondActionView as ImageView).setImageDrawable(
                                        fragment.context?.let {
                                            getThemeDrawable(R.drawable.ic_mute_white, it)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
