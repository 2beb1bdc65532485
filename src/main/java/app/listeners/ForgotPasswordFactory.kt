/*
 * Factory returning the screen's ai_preferences SharedPreferences for kind 0, or a new
 * RecoverPasswordReceiver for any other kind.
 */
package app.listeners

import android.content.Context
import com.garlato.snipbackai.activity.ForgotPassword

class ForgotPasswordFactory(
    private val fp: ForgotPassword, private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            fp.applicationContext.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        }
        else -> RecoverPasswordReceiver(fp)
    }
}
