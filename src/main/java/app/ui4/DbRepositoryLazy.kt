package app.ui4

import app.download2.getAppPreferences
import com.garlato.snipbackai.room.DBRepository

// Lazy values of SearchedUsersAdapter: 0 -> repository, otherwise the app preferences.
class DbRepositoryLazy(
    private val owner: SearchedUsersAdapter,
    private val caseIndex: Int,
) : () -> Any {
    /**
     * Any caseIndex other than 0, negatives included, returns the app preferences; each call
     * builds a new object.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> DBRepository(owner.activity)
        else -> owner.activity.getAppPreferences()
    }
}
