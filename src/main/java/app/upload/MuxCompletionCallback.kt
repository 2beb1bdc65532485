/*
 * Handles mobile-ffmpeg's completion of an audio-video mux. On success it broadcasts the output
 * path, passes the muxed file to the snip upload step and deletes the input and temp files. On
 * failure it either schedules a delayed retry through muxRetry or, when the service's isRunning
 * flag is clear, broadcasts the failure and logs it. Every path except the scheduled retry clears
 * CombineAVService.isForeground, and every path ends with the debounce re-enable broadcast.
 */
package app.upload

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.arthenica.mobileffmpeg.ExecuteCallback
import com.garlato.snipbackai.services.CombineAVService
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class MuxCompletionCallback(
    private val service: CombineAVService,
    private val isLq: Boolean,
    private val inputPath: String,
    private val timestamp: Long,
    private val audioPath: String,
    private val outputPath: String,
    private val rotation: Int,
    private val tempPath: String,
    private val bitrate: Int
) : ExecuteCallback {
    override fun apply(execId: Long, returnCode: Int) {
        // A return code of 0 means ffmpeg finished without error, and any other code is handled as
        // a failure.
        if (returnCode == 0) {
            val intent = Intent("muxing_done")

            intent.putExtra("muxing_success", true)


            intent.putExtra("muxed_output", outputPath)
            LocalBroadcastManager.getInstance(service).sendBroadcast(intent)


            Log.d(service.tag, "mux: success for " + (if (isLq) "lq video" else "hq video"))

            val updatedDate = File(inputPath).lastModified()
            Log.d(
                service.tag,
                "mux: creation time = " + timestamp + ", updated time = " + updatedDate
            )


            // The first argument is the audio path after its first hyphen, so "rec-123.aac" gives
            // "123.aac"; a path with no hyphen is passed whole.
            Utils.prepareSnipAndUpload(
                service,
                audioPath.substringAfter("-"),
                outputPath,
                audioPath,
                rotation,
                true,
                isLq
            )

            // The source and temp files are removed only on success, so the failure paths keep
            // them for a retry.
            File(inputPath).delete()
            File(tempPath).delete()
            CombineAVService.Companion.isForeground = false
        } else {
            // isRunning gates retries: muxRetry clears it before muxing again, so if that retry
            // fails while the flag is still clear, this callback takes the final-failure branch
            // instead of retrying again.
            if (service.isRunning) {
                CoroutineScope(Dispatchers.Default)
                    .launch {
                        muxRetry(
                            service,
                            tempPath,
                            inputPath,
                            outputPath,
                            bitrate,
                            rotation,
                            audioPath,
                            timestamp,
                            isLq
                        )
                    }
            } else {
                // Setting the flag again lets a later failed mux get its retry.
                service.isRunning = true

                val intent = Intent("muxing_done")

                intent.putExtra("muxing_success", false)

                LocalBroadcastManager.getInstance(service).sendBroadcast(intent)

                val errorMessage =
                    "mux: failed for inputs " + inputPath + ", " + tempPath + " => " + outputPath
                Log.d(service.tag, errorMessage)
                NoopHelper.logToDatabase(
                    service,
                    "CombineAVService: muxingCallback",
                    LogLevel.ERROR,
                    errorMessage
                )

                CombineAVService.Companion.isForeground = false
            }
        }
        // This broadcast is sent on every outcome, including while a retry is pending.
        LocalBroadcastManager.getInstance(service).sendBroadcast(Intent("re_enable_debounce_button_receiver"))
    }
}
