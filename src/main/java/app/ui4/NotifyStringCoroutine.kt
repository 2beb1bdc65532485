package app.ui4

import app.binding.TeamSearchBinding
import app.download2.VideoProcessor
import kotlin.jvm.internal.Ref

// Captures a thumbnail of the given file (the session's video) for SessionAdapter into the image
// file named by mode and hands the result to the row binding.
class NotifyStringCoroutine(
    private val owner: SessionAdapter,
    private val filePath: Ref.ObjectRef<String>,
    private val mode: String?,
    private val binding: TeamSearchBinding,
) {
    suspend fun run() {
        // The row binding goes to RowThumbnailCallback, so the captured thumbnail lands on this row.
        val processor = VideoProcessor(RowThumbnailCallback(binding, mode))
        // The path is read from the Ref when run starts, not when this object was built. mode is
        // the file the frame is written to.
        processor.captureThumbnail(owner.context, filePath.element, mode ?: "")
    }
}
