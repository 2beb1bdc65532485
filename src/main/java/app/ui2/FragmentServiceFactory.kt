/*
 * Acts as a no-argument factory for one object tied to a VideoPlayerFragment2, chosen by the index
 * fixed at construction. The object can be a system service, a broadcast receiver, a dialog, a
 * scoreboard overlay, a gesture detector, a storage helper, preferences, a database repository or
 * a REST client. Every invoke runs the chosen branch again, so each call builds a new receiver,
 * dialog or overlay. The result type is Any?, so the caller must cast it to the type its index
 * yields.
 */
package app.ui2

import android.media.AudioManager
import android.view.GestureDetector
import android.widget.PopupWindow
import app.download2.CaptureFolder
import app.download2.getAppPreferences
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
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.rest.RestClientController

/**
 * Lazily creates the fragment's services, dialogs and receivers, selected by index.
 */
class FragmentServiceFactory(private val host: VideoPlayerFragment2, private val index: Int) : () -> Any? {
    /**
     * Branches that use host.context or host.activity with ?.let return null when the fragment has
     * no context or activity, while branches that call requireContext or requireActivity throw
     * IllegalStateException instead. Any index below 0 or above 28 falls to else and yields a
     * ReloadReceiver.
     */
    override fun invoke(): Any? = when (index) {
        0  -> host.requireContext().getSystemService("audio") as AudioManager
        1  -> RefreshReceiver(host)
        2  -> BitmapLoadReceiver(host)
        3  -> GameResultReceiver(host, 0)
        4  -> host.context?.let { DialogHelper(it) }
        5  -> ActivityRefreshReceiver(host)
        6  -> host.context?.let { PopupWindow(it) }
        7  -> host.activity?.let { BaseballScoreboardOverlay(it) }
        8  -> host.activity?.let { ScoreboardOverlay(it) }
        9  -> StatReportDialog(host.requireActivity(), host)
        10 -> host.activity?.let { DefaultGameScoreboardOverlay(it) }
        11 -> host.activity?.let { FootballScoreboardOverlay(it) }
        12 -> host.activity?.let { TennisScoreboardDialog(it) }
        13 -> host.activity?.let { VolleyballScoreDialog(it) }
        14 -> host.activity?.let { WeightliftingResultDialog(it) }
        15 -> host.activity?.let { FloatingCommentOverlay(it) }
        16 -> ScoresRefreshReceiver(host)
        17 -> { val ctx = host.requireContext(); GestureDetector(ctx, PortraitGestureListener(host)) }
        18 -> ShareMergedHighlightReceiver(host)
        19 -> FrameCaptureReceiver(host)
        20 -> DeviceChangeReceiver(host)
        21 -> SnipReelUpdateReceiver(host)
        // Index 22 yields an Int, the highest volume index of stream 3, rather than an object.
        22 -> (host.requireContext().getSystemService("audio") as AudioManager)
                .getStreamMaxVolume(3)
        23 -> MergeResultReceiver(host)
        24 -> OrientationReceiver(host)
        25 -> host.context?.let { CaptureFolder(it) }
        26 -> { val ctx = host.requireContext(); getAppPreferences(ctx) }
        27 -> host.context?.let { DBRepository(it) }
        28 -> host.context?.let { RestClientController(it) }
        else -> ReloadReceiver(host)
    }
}
