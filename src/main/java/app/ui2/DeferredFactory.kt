/*
 * Maps an index to one deferred value or action for a TabletVideoPlayerFragment: an audio manager
 * or its maximum volume, a dialog dismissal, stats display, or a fresh receiver, overlay, dialog,
 * observer or gesture detector. As a Function0 it can be passed wherever a () -> Any? is expected,
 * and each invoke builds a new instance rather than caching one.
 */
package app.ui2

import android.media.AudioManager
import android.view.GestureDetector
import android.widget.PopupWindow
import app.overlay.BaseballScoreboardOverlay
import app.overlay.DefaultGameScoreboardOverlay
import app.overlay.FloatingCommentOverlay
import app.overlay.FootballScoreboardOverlay
import app.overlay.ScoreboardOverlay
import app.overlay.StatReportDialog
import app.overlay.TennisScoreboardDialog
import app.overlay.VolleyballScoreDialog
import app.overlay.WeightliftingResultDialog
import app.ui.DialogHelper

/** Lazy initializers and callbacks for [TabletVideoPlayerFragment], selected by [index]. */
class DeferredFactory(
    private val fragment: TabletVideoPlayerFragment,
    private val index: Int
) : Function0<Any?> {

    /**
     * The result is untyped, so callers must cast it; any index outside 0 to 28, negatives
     * included, yields a TabletSnipReelUpdateReceiver.
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.requireContext().getSystemService("audio") as AudioManager
        // Indexes 1, 2 and 3 run the same dismissal and return whatever dismissDialog returns.
        1 -> fragment.dismissDialog()
        2 -> fragment.dismissDialog()
        3 -> fragment.dismissDialog()
        4 -> fragment.showTennisStats()
        5 -> fragment.showVolleyballStats()
        6 -> TabletMergeResultReceiver(fragment)
        7 -> RecordingFileReceiver(fragment)
        8 -> ActionBroadcastReceiver(fragment, 0)
        // The ?.let cases return null instead of throwing when the fragment has no context or
        // activity.
        9 -> fragment.context?.let { DialogHelper(it) }
        10 -> WeightLiftingScoresReceiver(fragment)
        11 -> fragment.context?.let { PopupWindow(it) }
        12 -> fragment.activity?.let { BaseballScoreboardOverlay(it) }
        13 -> fragment.activity?.let { ScoreboardOverlay(it) }
        // Unlike its neighbours, this case throws when no activity is attached.
        14 -> StatReportDialog(fragment.requireActivity(), fragment)
        15 -> fragment.activity?.let { DefaultGameScoreboardOverlay(it) }
        16 -> fragment.activity?.let { FootballScoreboardOverlay(it) }
        17 -> fragment.activity?.let { TennisScoreboardDialog(it) }
        18 -> fragment.activity?.let { VolleyballScoreDialog(it) }
        19 -> fragment.activity?.let { WeightliftingResultDialog(it) }
        20 -> fragment.activity?.let { FloatingCommentOverlay(it) }
        21 -> VideoPlayerObserver(fragment)
        // requireContext throws if the fragment is detached.
        22 -> GestureDetector(fragment.requireContext(), SeekGestureListener(fragment))
        23 -> ShareHighlightReceiver(fragment)
        24 -> TabletBookmarkDeleteReceiver(fragment)
        25 -> LocalRefreshReceiver(fragment)
        26 -> EnableButtonReceiver(fragment)
        // This is the same audio service as index 0, taken from the hosting activity instead.
        27 -> fragment.requireActivity().getSystemService("audio") as AudioManager
        // Maximum volume of the music stream (3)
        28 -> (fragment.requireContext().getSystemService("audio") as AudioManager).getStreamMaxVolume(3)
        else -> TabletSnipReelUpdateReceiver(fragment)
    }

}
