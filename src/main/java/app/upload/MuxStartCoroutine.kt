/*
 * Marks CombineAVService as foreground and then starts the mux; the completion callback clears the
 * flag after success or after the final failure.
 */
package app.upload

import com.garlato.snipbackai.services.CombineAVService

suspend fun muxStart(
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
    CombineAVService.isForeground = true


    CombineAVService.muxAudioVideo(
        service,
        inputPath,
        tempPath,
        outputPath,
        bitrate, rotation, audioPath, timestamp, isHq
    )
}
