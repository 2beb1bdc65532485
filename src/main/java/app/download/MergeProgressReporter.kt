/*
 * Turns ffmpeg statistics during a merge into percentage broadcasts through LocalBroadcastManager.
 * The caller's IntRef objects are held by reference, so previousProgress keeps its value between
 * callbacks and the caller can see it. The same Intent is refilled and sent again each time,
 * carrying the progress and the MERGING stage code.
 */
package app.download

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.arthenica.mobileffmpeg.Statistics
import com.arthenica.mobileffmpeg.StatisticsCallback
import app.stats.ProcessingStage
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * ffmpeg's statistics callback during a merge: turns the time reached into a whole percentage of
 * videoLength and broadcasts each change.
 */
class MergeProgressReporter(
    videoLength: Ref.IntRef,
    previousProgress: Ref.IntRef,
    downloadStatus: Intent,
    context: Context,
) : StatisticsCallback {
    @JvmField val videoLength: Any = videoLength

    @JvmField val previousProgress: Serializable = previousProgress

    @JvmField val downloadStatus: Any = downloadStatus

    @JvmField val context: Any = context

    override fun apply(event: Statistics) {
        val length = videoLength as Ref.IntRef
        val previous = previousProgress as Ref.IntRef
        val progressIntent = downloadStatus as Intent
        val appContext = context as Context
        // With time 4500 and length 9000, this gives 4500 * 100 / 9000 = 50.
        val percent = (event.time * 100 / length.element).toInt()
        // Only broadcast when the whole percentage changes
        if (percent != previous.element) {
            previous.element = percent
            // The Int percent is sent as a Float extra, so receivers must read it as a float.
            progressIntent.putExtra("progress", percent.toFloat())
            progressIntent.putExtra("current_process", ProcessingStage.MERGING.code)
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(progressIntent)
        }
    }

}
