package app.recording;

import android.media.MediaPlayer;

import app.player.AudioPreviewHolder;
import app.stats.PlaybackState;

/**
 * Starts an audio preview once its MediaPlayer has prepared the file that
 * AudioPreviewHolder.previewAudio set: playback ends through CompletionHandler.
 */
public final class PreparedHandler implements MediaPlayer.OnPreparedListener {
    public final AudioPreviewHolder holder;

    public PreparedHandler(AudioPreviewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnCompletionListener(new CompletionHandler(holder, 0));
        mediaPlayer.start();
        holder.setPlaybackState(PlaybackState.PLAYING);
    }
}
