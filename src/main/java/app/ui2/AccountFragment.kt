package app.ui2

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.TextureView
import android.view.View
import android.view.animation.Animation
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import app.animation.AnimationEndListener
import app.binding.PlayerScreenBinding
import app.download2.showToastAsync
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
import com.garlato.snipbackai.data.DefaultGameScore
import com.garlato.snipbackai.data.SnapshotCaptureData
import com.garlato.snipbackai.data.TennisScore
import com.garlato.snipbackai.data.VolleyballScore
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import java.io.File
import java.io.FileOutputStream

class AccountFragment : Fragment(), BookmarkListener, BookmarkActionListener,
    BookmarkListener2, TagListener, DialogResultListener,
    AudioListener, BookmarkControlListener, DismissListener, TeamSelectListener, DrawListener,
    ClockListener, ControlListener, ProgressListener, SelectionListener, BaseListener {

    var _binding: PlayerScreenBinding? = null
    var player: ExoPlayer? = null
    var blinkAnimation: Animation? = null
    val logTag: String? = AccountFragment::class.java.canonicalName

    var gameId = 0
    lateinit var weightliftingScorecard: WeightliftingScorecardItem
    lateinit var volleyballScore: VolleyballScore
    lateinit var tennisScore: TennisScore
    lateinit var defaultGameScore: DefaultGameScore
    /**
     * Captures a frame from the video and saves it as an image.
     *
     * Also stores snapshot metadata in the database.
     */
    fun captureFrame() {
        // Without a stats view model there is no folder to save into, so nothing is captured. The
        // later `!!` on statsViewModel depends on this check.
        if (statsViewModel == null) return

        _binding!!.errorPanel.startAnimation(blinkAnimation)
        _binding!!.separator.visibility = View.VISIBLE
        _binding!!.separator.animate().alpha(0.2f).setDuration(100)
            .setListener(AnimationEndListener {
            })

        // The playback position in milliseconds names the file. A position of 12345 gives
        // "capture-12345.jpg", and a second capture at the same position overwrites it.
        val videoPosition = player!!.currentPosition

        // f is used as the folder. mkdirs also creates any missing parent folders.
        val oldFile = File(statsViewModel!!.f)
        if (!oldFile.exists()) {
            oldFile.mkdirs()
        }

        val filePath = statsViewModel?.f + File.separator + "capture-$videoPosition.jpg"
        // The bitmap is null when the texture has no frame yet. Then result is false and nothing
        // is scanned, recorded or toasted.
        val result = (_binding!!.playerView.videoSurfaceView as TextureView).bitmap
            ?.compress(Bitmap.CompressFormat.PNG, 100, FileOutputStream(filePath)) ?: false

        Log.d(logTag, "bindListeners: screenshot captured at ${statsViewModel?.f} = $result")
        if (result == true) {
            MediaScannerConnection.scanFile(
                requireContext(),
                arrayOf(filePath),
                arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")),
                null
            )

            // The stored time is in whole seconds, so 1234567 ms becomes 1234.
            repository?.insertSnapshot(
                SnapshotCaptureData(
                    null,
                    filePath,
                    System.currentTimeMillis() / 1000,
                    gameId,
                    preferences?.getString("uuid", "") ?: "",
                    preferences?.getInt("user_id", 0),
                    1,
                    null
                )
            )

            // DATE_TAKEN takes milliseconds, unlike the seconds stored in the snapshot record
            // above.
            val value = ContentValues().apply {
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/captures")
                put(MediaStore.Images.Media.DISPLAY_NAME, "capture-$videoPosition.jpg")
            }

            // A failed insert is only logged. The snapshot row exists by then and the toast still
            // shows.
            try {
                requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value)
            } catch (e: Exception) {
                Log.d(logTag, "captureFrame: Failed to insert file to content resolver", e)
            }
            requireContext().showToastAsync("Frame Saved", false)
        }
    }
}
