/*
 * Builds one sign-in helper on each call, chosen by kind. 0 gives a SignInResultReceiver, 1 the
 * private "ai_preferences" SharedPreferences, 2 a SignInStatusReceiver, and 3 a
 * RestClientController on the application context. Any other value gives a DispatchReceiver, and
 * callers must cast the Any? result to the type their kind yields.
 */
package app.listeners

import android.content.Context
import app.broadcast.DispatchReceiver
import com.garlato.snipbackai.activity.ActivitySignIn
import com.garlato.snipbackai.rest.RestClientController

class SignInComponentFactory(
    private val activity: ActivitySignIn,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> SignInResultReceiver(activity)
            1 -> activity.applicationContext.getSharedPreferences(
                "ai_preferences",
                Context.MODE_PRIVATE
            )
            2 -> SignInStatusReceiver(activity)
            3 -> RestClientController(activity.applicationContext)
            else -> DispatchReceiver(activity, 4)
        }
    }
}
