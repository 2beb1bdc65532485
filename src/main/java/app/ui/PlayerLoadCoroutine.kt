/*
 * Hands the binding's video view, cast to PlayerView, and the URL to DialogHelper.initPlayer.
 */
package app.ui

import androidx.media3.ui.PlayerView
import app.binding.SharePlayerBinding

suspend fun loadPlayer(owner: DialogHelper, playerHolder: SharePlayerBinding, url: String?) {
    DialogHelper.initPlayer(owner, playerHolder.videoView as PlayerView, url)
}
