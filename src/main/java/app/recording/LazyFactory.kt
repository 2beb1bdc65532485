/*
 * Builds one of three values each time it is invoked, chosen by kind, all derived from owner's
 * context.
 */
package app.recording

import android.content.Context
import app.download2.CaptureFolder
import java.io.File
import kotlin.jvm.internal.Lambda

internal class LazyFactory(
    val kind: Int,
    val owner: AppSettings,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Any kind other than 0 or 1 yields the tmpRec.mp3 path string.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> CaptureFolder(owner.context)
            1 -> owner.context
                .getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            else -> "${owner.recordingDir().absolutePath}${File.separator}tmpRec.mp3"
        }
    }
}
