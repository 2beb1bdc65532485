/*
 * Maps an integer kind, fixed at construction, to one object or value taken from a
 * VideoPlayerFragment. Each invoke call reads the fragment again and builds a new receiver,
 * dialog, overlay, detector or service result; nothing is cached between calls. The result is
 * typed Any?, so callers must cast it to the type their kind yields.
 */
package app.ui2

import android.media.AudioManager
import android.view.GestureDetector
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.overlay.BaseballScoreboardOverlay
import app.overlay.DefaultGameScoreboardOverlay
import app.overlay.FloatingCommentOverlay
import app.overlay.FootballScoreboardOverlay
import app.overlay.StatReportDialog
import app.overlay.ScoreboardOverlay
import app.overlay.TennisScoreboardDialog
import app.overlay.VolleyballScoreDialog
import app.overlay.WeightliftingResultDialog
import app.download2.CaptureFolder

internal class ComponentFactory(private val kind: Int, private val fragment: VideoPlayerFragment) {
    operator fun invoke(): Any? {
        // Kinds 0 and 25 both give an AudioManager, and 1 to 3 all refresh the layout. Kinds 8 and
        // 28 differ only in the second argument. Kinds using getContext or getActivity give null
        // when detached, while 14, 22 and 26 throw instead. Kinds above 28 or below 0 give
        // CaptureFolder.
        return when (kind) {
            0 -> audioManager()
            // All three kinds return whatever dismissDialog returns, so callers cannot tell them
            // apart by the result.
            1, 2, 3 -> fragment.dismissDialog()
            4 -> fragment.showTennisStats()
            5 -> fragment.showVolleyballStats()
            6 -> BookmarkReceiver(fragment)
            7 -> DataRefreshReceiver(fragment)
            8 -> AppActionReceiver(fragment, 0)
            9 -> fragment.getContext()?.let { DialogHelper(it) }
            10 -> LocalFileReceiver(fragment)
            11 -> fragment.getActivity()?.let { FullScreenDialog(it) }
            12 -> fragment.getActivity()?.let { BaseballScoreboardOverlay(it) }
            13 -> fragment.getActivity()?.let { ScoreboardOverlay(it) }
            // Besides its activity, this dialog also receives the fragment itself.
            14 -> StatReportDialog(fragment.requireActivity(), fragment)
            15 -> fragment.getActivity()?.let { DefaultGameScoreboardOverlay(it) }
            16 -> fragment.getActivity()?.let { FootballScoreboardOverlay(it) }
            17 -> fragment.getActivity()?.let { TennisScoreboardDialog(it) }
            18 -> fragment.getActivity()?.let { VolleyballScoreDialog(it) }
            19 -> fragment.getActivity()?.let { WeightliftingResultDialog(it) }
            20 -> fragment.getActivity()?.let { FloatingCommentOverlay(it) }
            21 -> PhoneShareHighlightReceiver(fragment)
            // Each call binds a new SeekGestureListener to the fragment, so no two detectors share
            // a listener.
            22 -> GestureDetector(fragment.requireContext(), SeekGestureListener(fragment))
            // The statement's BookmarkListener2(fragment) is the player's bookmark receiver
            // (reloads the bookmarks on any broadcast), as deleteBookmarkReceiver builds it.
            23 -> BookmarksReceiver(fragment)
            24 -> WeightLiftingScoresReceiver(fragment)
            25 -> audioManager()
            26 -> {
                val audio = fragment.requireContext().getSystemService("audio") as AudioManager
                // Returns an Int, the maximum volume index of stream 3, not the AudioManager; the
                // service is looked up again and not kept.
                audio.getStreamMaxVolume(3)
            }
            27 -> PhoneMergeResultReceiver(fragment)
            28 -> AppActionReceiver(fragment, 1)
            else -> fragment.getContext()?.let { CaptureFolder(it) }
        }
    }

    /**
     * Kind 0 asks the fragment's context for the audio service and any other kind, here 25, asks
     * its activity; both throw IllegalStateException when the fragment is not attached.
     */
    fun audioManager(): AudioManager {
        return if (kind == 0) {
            fragment.requireContext().getSystemService("audio") as AudioManager
        } else {
            fragment.requireActivity().getSystemService("audio") as AudioManager
        }
    }
}
