/*
 * Lazily supplies values for the OTP registration screen; the constructor value picks one of the
 * registration extras from the activity's intent, its preferences, a result receiver, a REST
 * client or a DispatchReceiver. Each call to invoke that reaches a constructor builds a new
 * object, and any value outside 0 to 6 yields the DispatchReceiver.
 */
package app.listeners

import android.content.Context
import app.broadcast.DispatchReceiver
import com.garlato.snipbackai.activity.ActivityRegistrationOTP
import com.garlato.snipbackai.rest.RestClientController

class OtpProvider(
    private val activity: ActivityRegistrationOTP,
    property: Int
) : Function0<Any?> {

    private val property = property

    /**
     * Returns the registration extra or the object selected by [property].
     */
    override operator fun invoke(): Any? {
        return when(property) {
            0 -> getStringExtra("registration_email_extra")
            1 -> getStringExtra("registration_name_extra")
            2 -> getStringExtra("registration_password_extra")
            3 -> activity.applicationContext.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            4 -> OtpRegistrationResultReceiver(activity)
            5 -> RestClientController(activity.applicationContext)
            6 -> getStringExtra("registration_username_extra")
            else -> DispatchReceiver(activity, 3)
        }
    }

    private fun getStringExtra(key: String): String?{
        return activity.intent.getStringExtra(key)
    }
}
