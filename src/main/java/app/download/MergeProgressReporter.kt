package app.download

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.database.CursorResult
import app.progress.ProgressEvent
import app.progress.ProgressListener
import app.query.ResultBuilder
import app.stats.ProcessingStage
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * One object serves two roles, so the four fields are typed loosely; onProgress reads them as
 * counters, an Intent and a Context, while apply reads them as query pieces.
 */
class MergeProgressReporter(
    videoLength: Ref.IntRef,
    previousProgress: Ref.IntRef,
    downloadStatus: Intent,
    context: Context,
) : TouchInterceptor,
    ProgressListener {
    @JvmField val videoLength: Any = videoLength

    @JvmField val previousProgress: Serializable = previousProgress

    @JvmField val downloadStatus: Any = downloadStatus

    @JvmField val context: Any = context

    override fun onProgress(event: ProgressEvent) {
        val length = videoLength as Ref.IntRef
        val previous = previousProgress as Ref.IntRef
        val progressIntent = downloadStatus as Intent
        val appContext = context as Context
        // Integer division truncates, e.g. current 999 of length 1000 gives 99, not 100.
        val percent = (event.current * 100 / length.element).toInt()
        // Only broadcast when the whole percentage changes
        if (percent != previous.element) {
            // Stored before sending, so further events in the same whole percent are dropped.
            previous.element = percent
            // The same Intent is reused, and its extras are overwritten on every broadcast.
            progressIntent.putExtra("progress", percent.toFloat())
            progressIntent.putExtra("current_process", ProcessingStage.MERGING.code)
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(progressIntent)
        }
    }

    override fun apply(o: Any?): Any? {
        val store = videoLength as QueryHelper
        val query = previousProgress as String
        val values = downloadStatus as Map<*, *>
        val builder = context as ResultBuilder
        val database = o as SQLiteDatabase
        // The query is run with no bind arguments, so it must already be complete.
        return QueryHelper.withCursor(
            database.rawQuery(query, arrayOf()),
            androidx.media3.exoplayer.analytics.h_2(store, values, builder, 5),
        ) as CursorResult
    }

}
