/*
 * Builds the frame callback that drives recording from camera images. Each frame is read under
 * control.imageLock. Its YUV format is detected, it is passed on for streaming when the remote
 * description is set, and while recording it is fed to the HQ and LQ encoders. The image is closed
 * and the lock released before encoder output is drained. The callback also restarts stalled
 * muxing when a downtime queue backs up and calls popOutOfRecorder when the HQ queue grows too
 * large. When not recording, it stops any started codecs or muxers and posts audio stopping and
 * muxing to the audio handler.
 */
package com.garlato.snipbackai.control

import android.media.ImageReader
import android.media.MediaMuxer
import android.util.Log
import app.analytics.NoopHelper
import com.garlato.snipbackai.utils.YuvUtils
import media.setMuxerOrientationHint
import app.stats.LogCategory
import java.io.File
import java.util.concurrent.TimeUnit

internal class ImageReaderListener(private val control: CameraControl2) :
    (() -> ImageReader.OnImageAvailableListener) {

    override fun invoke(): ImageReader.OnImageAvailableListener {
        // Each invoke call returns a new listener with its own lastCameraTime, starting at 0.
        var lastCameraTime: Long = 0
        return ImageReader.OnImageAvailableListener { reader ->
            control.imageLock.lock()
            // acquireLatestImage skips older pending frames; when none is ready, the lock is
            // released before returning.
            val image = reader.acquireLatestImage() ?: run {
                control.imageLock.unlock()
                return@OnImageAvailableListener
            }
            // The recovery flag is cleared with a synchronous commit before the restart callback
            // runs, so the restart is requested once and only while not recording.
            if (control.pref.getBoolean("pref_restart_rec_after_recovery", false) &&
                !control.isRecording
            ) {
                val editor = control.pref.edit()
                editor.putBoolean("pref_restart_rec_after_recovery", false)
                editor.commit()
                control.recordUIListener?.restartRecordingAfterRecovery()
            }
            // A format detection failure drops the frame: the image is closed, a failure to close
            // is only logged, and the lock is released.
            try {
                control.cameraImageType = YuvUtils.instance.detectFormat(image)
            } catch (ex: IllegalStateException) {
                Log.e(control.TAG, "OnImageAvailableListener: ", ex)
                try {
                    image.close()
                } catch (e: Exception) {
                    Log.e(control.TAG, "OnImageAvailableListener: ", e)
                }
                control.imageLock.unlock()
                return@OnImageAvailableListener
            }
            if (CameraControl2.wRtcControl?.remoteDescriptionSet == true) {
                control.prepareForStreaming(image)
            }
            // Input buffers are filled while the image is still open and locked. HQ is fed
            // whenever its codec is started; LQ also needs captureLq.
            if (control.isRecording) {
                if (control.hqCodecStarted) {
                    control.inputFrameCount++
                    control.handleHqInputBuffers(image)
                    // The frame counter resets once it passes segmentAfterFrameCount + 1. With 30,
                    // frames count up to 31 and the 32nd resets it to 0.
                    if (control.inputFrameCount > control.segmentAfterFrameCount + 1) {
                        control.inputFrameCount = 0
                    }
                }
                if (control.lqCodecStarted && control.captureLq) {
                    control.handleLqInputBuffers(image)
                }
                // Interval since the previous frame in ms; the result is not used
                TimeUnit.NANOSECONDS.toMillis(image.timestamp - lastCameraTime)
                lastCameraTime = image.timestamp
                image.close()
                control.imageLock.unlock()
                // Encoder output is drained outside imageLock, after the image is closed.
                if (control.hqCodecStarted) {
                    control.handleHqCodecOutputBuffer()
                }
                if (control.lqCodecStarted && control.captureLq) {
                    control.handleLqCodecOutputBuffer()
                }
                // More than 20 queued HQ items with no processing running restarts processing on
                // the mux thread. If no HQ muxer is started, a new one is first created in
                // outputDir as out-<hqFileCount>.mp4, for example out-3.mp4, with the orientation
                // hint applied.
                if (control.muxHqDowntimeQueue.size > 20 && !control.processingHq && control.isRecording) {
                    Log.d(control.TAG, "onImageAvailableListener: restarting process hq frames")
                    if (!control.hqMuxerStarted) {
                        control.hqMuxer = MediaMuxer(
                            "${control.paths.outputDir}${File.separator}out-${CameraControl2.hqFileCount.get()}.mp4",
                            MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
                        )
                        control.hqMuxer?.let { muxer ->
                            setMuxerOrientationHint(muxer, control.activity, control.mSensorOrientation ?: 0)
                        }
                    }
                    control.muxThreadHandler?.post { runHqFrameProcessing(control) }
                }
                // The LQ restart works the same way but also needs captureLq. Its file is named
                // from lqFileCount with a -lq suffix, for example out-3-lq.mp4.
                if (control.muxLqDowntimeQueue.size > 20 && !control.processingLq && control.isRecording &&
                    control.captureLq
                ) {
                    Log.d(control.TAG, "onImageAvailableListener: restarting process lq frames")
                    if (!control.lqMuxerStarted && control.captureLq) {
                        control.lqMuxer = MediaMuxer(
                            "${control.paths.outputDir}${File.separator}out-${CameraControl2.lqFileCount.get()}-lq.mp4",
                            MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
                        )
                        control.lqMuxer?.let { muxer ->
                            setMuxerOrientationHint(muxer, control.activity, control.mSensorOrientation ?: 0)
                        }
                    }
                    control.lqMuxThreadHandler?.post { runLqFrameProcessing(control) }
                }
                // Checked on every recorded frame: above 80 queued HQ items, an error is logged to
                // the database and popOutOfRecorder is called.
                if (control.muxHqDowntimeQueue.size > 80) {
                    NoopHelper.logToDatabase(
                        control.activity,
                        "ImageReaderListener",
                        LogCategory.ERROR,
                        "MuxHqDowntimeQueue size = ${control.muxHqDowntimeQueue.size}, we may encounter OOM, popping to restart fragment"
                    )
                    Log.e(control.TAG, "ImageReaderListener: popping to avoid OOM")
                    control.popOutOfRecorder()
                }
            } else {
                image.close()
                control.imageLock.unlock()
                // When not recording, frames are only discarded, and any codec or muxer still
                // marked as started is stopped.
                if (control.hqCodecStarted || control.hqMuxerStarted ||
                    control.lqCodecStarted || control.lqMuxerStarted
                ) {
                    Log.d(
                        control.TAG, "OnImageAvailableListener: " +
                                "\nhqCodecStarted = " + control.hqCodecStarted +
                                "\nlqCodecStarted = " + control.lqCodecStarted +
                                "\nhqMuxerStarted = " + control.hqMuxerStarted +
                                "\nlqMuxerStarted = " + control.lqMuxerStarted
                    )
                    control.stopMuxerAndCodecs()
                }
                if (control.audioRecording) {
                    control.audioHandler?.post { stopAudioAndStartMuxing(control) }
                }
            }
        }
    }

    companion object {
        internal fun runHqFrameProcessing(control: CameraControl2) {
            control.processHqFrames()
        }

        internal fun runLqFrameProcessing(control: CameraControl2) {
            control.processLqFrames()
        }

        /**
         * HQ muxing starts from hqFileCount. LQ first gets its audio built from the HQ file count
         * and is then muxed with lqFileCount, passing true as the second argument.
         */
        internal fun stopAudioAndStartMuxing(control: CameraControl2) {
            control.stopAudioCapture()
            control.startMuxService(CameraControl2.Companion.hqFileCount.get(), false)
            if (control.captureLq) {
                control.createLqFromHqAudio(CameraControl2.Companion.hqFileCount.get())
                control.startMuxService(CameraControl2.Companion.lqFileCount.get(), true)
            }
        }
    }
}
