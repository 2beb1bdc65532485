/*
 * Polls a growing file every 200 ms until the shared flag turns true, storing a progress value in
 * the intent each pass. When the loop ends it clears VideoProcessor's in-progress flag.
 */
package app.download2

import android.content.Intent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import java.io.File

internal class ProgressTracker(
    private val running: Ref.BooleanRef,
    private val filePath: String,
    private val totalBytes: Double,
    private val maxProgress: Float,
    private val progressIntent: Intent,
    private val progressRef: Ref.FloatRef,
) {
    suspend fun run() {
        while (!running.element) {
            // Fraction of totalBytes already on disk; totalBytes is first truncated to whole
            // bytes.
            val downloaded = File(filePath).length().toFloat() / totalBytes.toLong()
            val pct = downloaded * 100
            // Example: with maxProgress 10 and 3% on disk, the counter is used instead and rises 1
            // per pass up to 10; once the real percentage exceeds 10, it is used.
            if (pct > maxProgress) {
                progressIntent.putExtra("progress", pct)
            } else {
                progressIntent.putExtra("progress", progressRef.element)
                if (progressRef.element < maxProgress) {
                    progressRef.element += 1f
                }
            }
            delay(200)
        }
        VideoProcessor.downloadInProgress = false
    }
}
