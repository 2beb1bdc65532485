/*
 * Acts as a zero-argument factory for UploadSnipsService. It builds an AmazonUploader, the
 * ai_preferences SharedPreferences or a DBRepository for kinds 0 to 2, and a DispatchReceiver for
 * any other kind.
 */
package app.upload

import android.content.Context
import app.broadcast.DispatchReceiver
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.UploadSnipsService

// Creates the upload dependency selected by kind
class UploadSnipsProvider(
    val service: UploadSnipsService,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val context = service
        return when (kind) {
            0 -> AmazonUploader(context.applicationContext)
            1 -> service.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            2 -> DBRepository(service.applicationContext)
            else -> DispatchReceiver(service, 15)
        }
    }
}
