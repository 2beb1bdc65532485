/*
 * Zero-argument factory keyed by kind. 0 gives the ai_preferences SharedPreferences, 1 a
 * RegisterResultReceiver and 2 a RestClientController on the application context. 3 gives a
 * RegistrationResultReceiver, and any other value gives DispatchReceiver with code 2.
 */
package app.listeners

import android.content.Context
import app.broadcast.DispatchReceiver
import com.garlato.snipbackai.activity.ActivityRegister
import com.garlato.snipbackai.rest.RestClientController

class ActivityRegisterFactory(
    private val register: ActivityRegister, private val kind: Int
) : () -> Any {
    /**
     * The result is typed Any, so callers must cast it to the type that matches the kind they
     * chose.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            register.applicationContext.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        }
        1 -> {
            RegisterResultReceiver(register)
        }
        2 -> {
            RestClientController(register.applicationContext)
        }
        3 -> {
            RegistrationResultReceiver(register)
        }
        else -> DispatchReceiver(register, 2)
    }
}
