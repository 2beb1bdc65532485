package app.callbacks;

import app.stats.PlaybackState;

/**
 * Told when the audio tag player starts, pauses or stops.
 */
public interface PlaybackListener {
    void onPlaybackStateChanged(PlaybackState state);
}
