package app.ui4

import app.binding.TeamSearchBinding
import app.download2.VideoProcessor
import kotlin.jvm.internal.Ref

// Captures a thumbnail of the given file for SessionAdapter and hands the
// result to the row binding.
class NotifyStringCoroutine(
    private val owner: SessionAdapter,
    private val filePath: Ref.ObjectRef<String>,
    private val mode: String?,
    private val binding: TeamSearchBinding,
) {
    suspend fun run() {
        // The row binding goes to MediaSourceHelper, so the captured thumbnail lands on this row.
        val processor = VideoProcessor(MediaSourceHelper(binding, mode, 0))
        // The path is read from the Ref when run starts, not when this object was built.
        processor.justCaptureThumbnail(owner.context, filePath.element, mode)
    }
}
