package app.ui4

import app.download2.getAppPreferences
import com.garlato.snipbackai.room.DBRepository

// Lazy values of SessionAdapter:
//   - userId        : case 0 -> getAppPreferences().getInt("user_id", 0)
//   - dbRepository  : case 1 -> DBRepository(context)
class UserIdLazy(
    private val owner: SessionAdapter,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> owner.context.getAppPreferences().getInt("user_id", 0)
        else -> DBRepository(owner.context)
    }
}
