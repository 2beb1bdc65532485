package app.upload

import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.services.UploadPendingSnipService

/**
 * Uploads the next pending snip for UploadPendingSnipService: its low-quality file while that is
 * still pending, otherwise its high-quality file. The result comes back as the
 * "s3_video_url_result" broadcast, which picks the snip after it.
 */
class ResumeUploadTask(
    private val service: UploadPendingSnipService,
    private val pendingSnip: SnipsItem?
) {
    fun run() {
        val snip = pendingSnip ?: return
        val uploader = AmazonUploader(service.applicationContext)
        if (snip.lqFileName != null && snip.lowQualityUploaded == 0) {
            uploader.uploadLqVideo(snip.id)
        } else {
            uploader.uploadVideo(snip.id)
        }
    }
}
