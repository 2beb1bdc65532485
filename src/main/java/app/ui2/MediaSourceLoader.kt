/*
 * Replaces the fragment's playback list with a single media source built from the URL, appends it
 * to the player's playlist, and prepares the player to start once ready.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import app.download2.PlaybackUtils

internal fun loadMediaSources(
    fragment: PlayerFragment,
    context: Context,
    url: String,
    exoPlayer: ExoPlayer,
) {
    fragment.playbackUrls = arrayListOf<MediaSource>().apply {
        add(PlaybackUtils.createMediaSource2(context, Uri.parse(url)))
    }
    exoPlayer.run {
        addMediaSources(fragment.playbackUrls)
        playWhenReady = true
        prepare()
    }
}
