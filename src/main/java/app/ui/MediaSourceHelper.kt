package app.ui

import android.content.DialogInterface
import com.garlato.snipbackai.data.Highlights

/** "Share highlightreel with or without audio": index 0 shares the version with audio, 1 without (the url passed). */
class MediaSourceHelper(
    private val highlights: Highlights,
    private val helper: DialogHelper,
    private val crowdReel: Boolean,
    private val videoUrl: String,
    private val index: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        helper.shareVideo(videoUrl)
    }
}
