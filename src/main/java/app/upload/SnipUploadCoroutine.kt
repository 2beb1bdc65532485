package app.upload

import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.UploadSnipsService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads one snip for UploadSnipsService.sendToAws: for a game that streams live
 * (isLiveBroadcasting 2) its low-quality file, otherwise the snip's file. The result comes back as
 * the "s3_video_url_result" broadcast.
 */
class SnipUploadCoroutine(
    private val repository: DBRepository,
    private val gameId: Int,
    private val service: UploadSnipsService,
    private val snipId: String
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val uploader = service.uploader.value as AmazonUploader
        if (repository.getGameById(gameId)?.isLiveBroadcasting == 2) {
            uploader.uploadLqVideo(snipId)
        } else {
            uploader.uploadVideo(snipId)
        }
        return Unit
    }
}
