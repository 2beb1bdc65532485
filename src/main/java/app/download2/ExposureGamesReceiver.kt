package app.download2

import android.content.Context

/**
 * The follow-up ProcessQueueCallback launches after the first queued frame was extracted: it goes
 * on with the queue (VideoProcessor.finishCapture), which reports the preview result once the
 * queue is empty.
 */
class ExposureGamesReceiver(
    private val owner: VideoProcessor,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        owner.finishCapture(context)
        return Unit
    }
}
