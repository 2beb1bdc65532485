/*
 * A coroutine body that loads the tablet player fragment's stream URLs into an ExoPlayer and
 * starts playback. When the playlist must be rebuilt, it clears the player and resets the
 * fragment's content durations. It then turns each URL into a media source in list order, records
 * the sources on the fragment and appends them to the player. In every case the player is then set
 * to play when ready, with repeat turned off, and prepared.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import app.download2.PlaybackUtils;

import java.util.ArrayList;

public final class PrepareStreamsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TabletVideoPlayerFragment fragment;
    public final ExoPlayer player;
    public final Context context;

    public PrepareStreamsCoroutine(TabletVideoPlayerFragment videoPlayerFragment3, ExoPlayer exoPlayer, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = videoPlayerFragment3;
        this.player = exoPlayer;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh copy bound to the new continuation, carrying the same fragment,
        // player and context.
        return new PrepareStreamsCoroutine(this.fragment, this.player, this.context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The body has no suspension point, so one call runs it to completion and returns Unit.
        return ((PrepareStreamsCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TabletVideoPlayerFragment fragment = this.fragment;
        boolean isLive = fragment.isLive();
        ExoPlayer player = this.player;
        // Rebuild the playlist unless this is a live stream that is not seeking
        if (!isLive || isLive && fragment.isSeeking()) {
            player.clearMediaItems();
            // A new empty list replaces the durations kept for the old playlist.
            fragment.contentDurations = new ArrayList<>();
            ArrayList<MediaSource> mediaSources = new ArrayList<>();
            ArrayList streamUrls = fragment.getStreamUrls();
            // streamUrls must be set on the fragment before this runs, or a null list throws.
            if (streamUrls == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                throw null;
            }
            for (String url : (ArrayList<String>) streamUrls) {
                Uri uri = Uri.parse(url);
                mediaSources.add(PlaybackUtils.createMediaSource2(this.context, uri));
                String message = "createMediaSource: URL = " + uri;
                Log.d(fragment.logTag, message);
            }
            // The fragment keeps the same list object the player receives, so its indexes line up
            // with the player's items as added here.
            fragment.setMediaItems((ArrayList) mediaSources);
            player.addMediaSources(mediaSources);
        }
        // Runs even when the playlist was kept, so a live stream that is not seeking restarts on its
        // existing items. Repeat mode 0 is REPEAT_MODE_OFF: playback stops after the last item.
        player.setPlayWhenReady(true);
        player.setRepeatMode(0);
        player.prepare();
        return kotlin.Unit.INSTANCE;
    }
}
