/*
 * Broadcast receiver that, for any intent it receives, asks the owning video player fragment's
 * REST client to fetch weightlifting scores for the fragment's game, and does nothing when no
 * client is available.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WeightLiftingScoresReceiver(val owner: VideoPlayerFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        val controller = owner.getRestClient()
        if (controller != null) {
            controller.getWeightLiftingScores(owner.gameId)
        }
    }
}
