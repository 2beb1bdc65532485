/*
 * Computes one of three values for a GameListAdapter on each invoke; the return type is nullable
 * because the game name comes from getString.
 */
package app.ui4

import android.content.Context

// Lazy values of GameListAdapter:
//   case 0 -> context.getSharedPreferences("ai_preferences", MODE_PRIVATE)
//   case 1 -> getPreferences().getInt("selected_game_id", 0)
//   case 2 -> getPreferences().getString("selected_game_name", "")
class GameSelectionLazy(
    private val owner: GameListAdapter,
    private val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> owner.context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        // Indices 1 and 2 read through the adapter's own getPreferences(), and any index above 1
        // returns the stored name.
        1 -> owner.getPreferences().getInt("selected_game_id", 0)
        else -> owner.getPreferences().getString("selected_game_name", "")
    }
}
