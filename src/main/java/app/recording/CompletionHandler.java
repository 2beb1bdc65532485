package app.recording;

import android.media.MediaPlayer;

import app.player.AudioPreviewHolder;

/**
 * Ends an audio preview when its file has played to the end: the holder reports STOPPED and
 * releases the player, so the next previewAudio call loads its file into a fresh one.
 */
public final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    public final AudioPreviewHolder holder;
    public final int kind;

    public CompletionHandler(AudioPreviewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        holder.stopPlayback();
    }
}
