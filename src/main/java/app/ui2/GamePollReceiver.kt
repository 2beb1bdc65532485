package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.listeners.ResponseCallback

class GamePollReceiver(private val owner: DashboardFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // Only poll the game on every fourth broadcast
        if (++owner.selectedOrgIndex >= 4) {
            owner.selectedOrgIndex = 0
            val streamingId = owner.prefs.getString("streaming_game_id", "0") ?: return
            // The stored id defaults to "0". A non-numeric value makes parseInt throw
            // NumberFormatException.
            val gameId = java.lang.Integer.parseInt(streamingId)
            // Same handling as the dashboard's own streaming-game lookup (ContextLambda mode 2).
            owner.restClient.getGame(gameId).enqueue(ResponseCallback(owner, owner.restClient, context, 5))
        }
    }
}
