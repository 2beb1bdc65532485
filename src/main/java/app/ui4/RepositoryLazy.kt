package app.ui4

import app.download2.getAppPreferences
import app.ui2.CustomTagSelectionFragment
import com.garlato.snipbackai.room.DBRepository

// Lazy values of CustomTagSelectionFragment:
// `repository` value: case 0 -> DBRepository(context)
// `playerPreferences` value: case 1 -> context.getAppPreferences()
class RepositoryLazy(
    private val owner: CustomTagSelectionFragment,
    private val caseIndex: Int,
) : kotlin.jvm.functions.Function0<Any> {
    /**
     * Any index other than 0 returns the app preferences.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> DBRepository(owner.context!!)
        else -> owner.context!!.getAppPreferences()
    }
}
