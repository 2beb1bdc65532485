/*
 * Produces a value for an owner's lazy property, picked by serviceType: 0 the stored user_id
 * (default 0), 1 a new DBRepository, otherwise app preferences, null when context is missing.
 */
package app.ui4

import app.download2.getAppPreferences
import com.garlato.snipbackai.room.DBRepository
import kotlin.jvm.internal.Lambda

class LazyServiceInitializer(
    private val owner: TeamRoleAdapter,
    private val serviceType: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (serviceType) {
            0 -> (owner.prefs.value as android.content.SharedPreferences?)?.getInt("user_id", 0)
            1 -> owner.context?.let { DBRepository(it) }
            else -> owner.context?.getAppPreferences()
        }
    }
}
