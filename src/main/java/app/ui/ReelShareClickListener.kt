package app.ui

import android.view.View
import app.binding.SharePlayerBinding

/** Share buttons of the reel player dialog: kind 0 shares the reel without music, 1 with music (the url passed). */
class ReelShareClickListener(
    private val binding: SharePlayerBinding,
    private val helper: DialogHelper,
    private val videoUrl: String?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (videoUrl != null) helper.shareVideo(videoUrl)
    }
}
