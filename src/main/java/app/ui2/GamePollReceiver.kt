package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garlato.snipbackai.room.DBRepository

class GamePollReceiver(private val owner: DashboardFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // Only poll the game on every fourth broadcast
        if (++owner.selectedOrgIndex >= 4) {
            owner.selectedOrgIndex = 0
            val tempNFLTeams = ArrayList<app.ui3.NFLTeam>()
            val repo = DBRepository(owner.requireActivity())
            val sharedData = kotlin.jvm.internal.Ref.ObjectRef<MutableList<app.ui3.ShareData>>()
            val streamingId = owner.prefs.getString("streaming_game_id", "0") ?: return
            // The stored id defaults to "0". A non-numeric value makes parseInt throw
            // NumberFormatException.
            val gameId = java.lang.Integer.parseInt(streamingId)
            owner.restClient.getGame(gameId).enqueue(GameFetchCallback(owner, repo, sharedData, tempNFLTeams, gameId))
        }
    }
}
