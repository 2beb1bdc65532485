/*
 * Works the same as VideoLoadContinuation: it takes the binding's player view and passes it with
 * the device id to DialogHelper.initPlayer.
 */
package app.ui

import androidx.media3.ui.PlayerView
import app.binding.SharePlayerBinding
import kotlinx.coroutines.CoroutineScope

class VideoLoadRetryContinuation(
    val fragment: DialogHelper,
    val binding: SharePlayerBinding,
    val deviceId: String
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        val videoView: PlayerView = binding.videoView
        DialogHelper.initPlayer(fragment, videoView, deviceId)
    }
}
