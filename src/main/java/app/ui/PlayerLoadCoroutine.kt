package app.ui

import androidx.media3.ui.PlayerView
import app.binding.BookmarkHolder

suspend fun loadPlayer(owner: DialogHelper, playerHolder: BookmarkHolder, url: String) {
    // Throws ClassCastException if videoView is not a PlayerView.
    owner.initPlayer(playerHolder.videoView as PlayerView, url)
}
