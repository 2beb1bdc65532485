package app.ui4

import android.content.SharedPreferences
import app.download2.getAppPreferences

/** OrganizationAdapter's lazies: kind 0 the signed-in user's email, any other the app preferences (its lazyLoader). */
class UserEmailProvider(private val holder: OrganizationAdapter, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Returns an empty string when no email has been stored.
            (holder.lazyLoader.value as SharedPreferences).getString("user_email", "")
        }
        else -> holder.context.getAppPreferences()
    }
}
