package app.recording

import android.content.Context
import android.media.MediaRecorder
import app.callbacks.PlaybackListener
import app.download2.CaptureFolder
import app.player.AudioPreviewHolder
import app.stats.PlaybackState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Voice tag recorder of the tagging screens: records the microphone while the tag area is held
 * (StartRecordingCoroutine / StopRecordingCoroutine) into tmpRec.mp3 of the capture folder, and
 * plays, stops or deletes that clip through an audio preview player.
 */
class AppSettings(val context: Context, private val listener: Any? = null) {
    val tag: String = "AppSettings"
    lateinit var recorder: MediaRecorder
    var isRecording = false
    val isRecordingActive: Boolean get() = isRecording

    /** The recorded clip once a hold has ended; null before. */
    var audioPath: String? = null

    @JvmField var player: AudioPreviewHolder? = null
    val audioPlayer: AudioPreviewHolder? get() = player

    private val captureFolder = lazy(LazyFactory(0, this))
    private val tmpRecPath = lazy(LazyFactory(2, this))

    /** Last start or stop launched; each waits for the one before it. */
    private var holdJob: Job? = null

    /** Creates the player; a listener that is a PlaybackListener is told of playback changes. */
    fun initialize() {
        player = AudioPreviewHolder(context, listener as? PlaybackListener)
    }

    /** Once the microphone permission is granted the player is set up, if it was not yet. */
    fun onPermissionsGranted() {
        if (player == null) initialize()
    }

    fun recordingDir(): File = File((captureFolder.value as CaptureFolder).path).also { it.mkdirs() }

    fun createFilePath(): String = tmpRecPath.value as String

    fun startHold() {
        val previous = holdJob
        holdJob = CoroutineScope(Dispatchers.IO).launch {
            previous?.join()
            StartRecordingCoroutine(this@AppSettings).startRecording()
        }
    }

    fun stopHold() {
        val previous = holdJob
        holdJob = CoroutineScope(Dispatchers.IO).launch {
            previous?.join()
            if (!::recorder.isInitialized) return@launch
            StopRecordingCoroutine(this@AppSettings).stopRecording()
        }
    }

    fun getState(): AudioPreviewHolder? = player

    fun startPlayback() {
        player?.previewAudio(createFilePath())
    }

    /** Pauses the clip while it plays, otherwise plays (or resumes) it. */
    fun togglePlayback() {
        val current = player ?: return
        if (current.state == PlaybackState.PLAYING) current.pausePlayback() else startPlayback()
    }

    /** Deletes the recorded clip (stopping its playback first). */
    fun handleClick() {
        player?.stopPlayback()
        File(createFilePath()).delete()
        audioPath = null
    }
}
