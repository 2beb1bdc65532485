/*
 * Sets up and starts microphone recording into a fresh file path for the shared AppSettings
 * controller, then refreshes the clip name list. StopRecordingCoroutine later stops and releases
 * the recorder stored here, so startRecording must run first.
 */
package app.recording

import android.media.MediaRecorder
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartRecordingCoroutine(private val controller: AppSettings) {
    suspend fun startRecording() {
        // define recorder object
        controller.recorder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(controller.context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }
        val filePath = controller.createFilePath()
        controller.recorder.run {
            // MediaRecorder needs this order: source, then format, then file and encoder, then
            // prepare() before start(). Any other order throws IllegalStateException.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(filePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            prepare()
            start()
        }
        // This is reached only after start() returns, so a failed prepare or start leaves the flag
        // unchanged.
        controller.isRecording = true
        withContext(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                ClipNames(controller).getClipNameList()
            }
        }
    }
}
