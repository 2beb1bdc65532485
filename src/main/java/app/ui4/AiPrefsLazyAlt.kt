/*
 * The PlayerCheckboxAdapter counterpart of AiPrefsLazy: each invoke creates a fresh repository for
 * caseIndex 0, and every other index returns the shared preferences file.
 */
package app.ui4

import android.content.Context
import com.garlato.snipbackai.room.DBRepository

// Lazy values of PlayerCheckboxAdapter:
//   case 0 -> repository
//   case 1 -> context.getSharedPreferences("ai_preferences", MODE_PRIVATE)
class AiPrefsLazyAlt(
    private val owner: PlayerCheckboxAdapter,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> DBRepository(owner.context)
        else -> owner.context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
    }
}
