package app.ui4

import android.graphics.BitmapFactory
import android.view.View
import app.binding.TeamSearchBinding
import app.callbacks.ImageLoadCallback
import java.io.File

/**
 * A session row's captured thumbnail (SessionAdapter's view type 0, NotifyStringCoroutine): once
 * the frame is written to [imagePath], it is shown on the row and the row's progress bar goes.
 */
class RowThumbnailCallback(private val binding: TeamSearchBinding, private val imagePath: String?) : ImageLoadCallback {
    override fun onSuccess() {
        // A row rebound to another session meanwhile (SessionAdapter's tag) is left alone.
        if (binding.root.tag != imagePath) return
        val imageFile2 = File(imagePath ?: "")
        val byteArray: ByteArray? = if (imageFile2.exists()) imageFile2.readBytes() else null
        // A null result leaves the old image in place, but the progress
        // bar is still hidden.
        if (byteArray != null) {
            binding.thumbnailImage.setImageBitmap(
                BitmapFactory.decodeByteArray(
                    byteArray,
                    0,
                    byteArray.size
                )
            )
        }
        binding.progressBar.visibility=View.GONE
    }
}
