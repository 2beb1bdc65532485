/*
 * Acts as a zero-argument factory for UploadPendingSnipService. invoke builds the dependency
 * chosen by kind: 0 to 3 give preferences, a DBRepository, a RestClientController or a Retrofit
 * ApiInterface, and any other value falls back to a DispatchReceiver.
 */
package app.upload

import app.download2.getAppPreferences
import app.broadcast.DispatchReceiver
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.UploadPendingSnipService

// Creates the service dependency selected by kind
class ServiceDependencyProvider(
    val service: UploadPendingSnipService,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val context = service
        return when (kind) {
            0 -> getAppPreferences(context)
            // Kinds 1 to 3 are built on the application context, and each invoke returns a new
            // object, so a caller must keep the result to share it.
            1 -> DBRepository(context.applicationContext)
            2 -> RestClientController(context.applicationContext)
            3 -> RetrofitInstance.getRetrofitInstance(context.applicationContext).create(ApiInterface::class.java) as ApiInterface
            else -> DispatchReceiver(context, 14)
        }
    }
}
