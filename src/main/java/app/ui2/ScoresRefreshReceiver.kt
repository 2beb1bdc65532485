package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Refreshes the weight lifting scores of the current game when a broadcast is received.
 */
class ScoresRefreshReceiver(private val owner: VideoPlayerFragment2) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // The intent's contents are ignored. Nothing happens when getRestClient() returns null.
        owner.restClient?.getWeightLiftingScores(owner.gameId)
    }
}
