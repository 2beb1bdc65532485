/*
 * Waits five seconds, clears the service's isRunning flag and then runs the same mux again with
 * the given arguments, so a second failure is reported instead of retried.
 */
package app.upload

import android.util.Log
import com.garlato.snipbackai.services.CombineAVService
import kotlinx.coroutines.delay

suspend fun muxRetry(
    service: CombineAVService,
    inputPath: String,
    tempPath: String,
    outputPath: String,
    bitrate: Int,
    rotation: Int,
    audioPath: String,
    timestamp: Long,
    isHq: Boolean
) {
    Log.d(service.tag, "mux: waiting to retry muxing")
    delay(5000L)
    service.isRunning = false
    Log.d(service.tag, "mux: retrying muxing")
    CombineAVService.muxAudioVideo(
        service,
        inputPath,
        tempPath,
        outputPath,
        bitrate, rotation, audioPath, timestamp, isHq
    )
}
