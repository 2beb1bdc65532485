package app.ui4

import app.download2.getAppPreferences

class UserEmailProvider(private val holder: UserEmailHolder, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Returns an empty string when no email has been stored.
            holder.preferences.value.getString("user_email", "")
        }
        else -> holder.context.getAppPreferences()
    }
}
