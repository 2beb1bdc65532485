/*
 * Appends the video at a URL to the tablet fragment's ExoPlayer from a Kotlin coroutine. create
 * binds a fresh instance to the same fragment and URL with a new continuation, invoke builds one
 * that way and runs its body at once with Unit, and invokeSuspend does the work without
 * suspending.
 */
package app.ui2;

import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import app.download2.PlaybackUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddMediaSourceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabletVideoPlayerFragment fragment;
    public final String videoUrl;

    public AddMediaSourceCoroutine(TabletVideoPlayerFragment fragment, String videoUrl, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.videoUrl = videoUrl;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddMediaSourceCoroutine(this.fragment, this.videoUrl, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddMediaSourceCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure carried by result, if any, before any player work is done.
        ResultKt.throwOnFailure(result);
        TabletVideoPlayerFragment fragment = this.fragment;
        ExoPlayer player = fragment.player;
        // With no player yet, the URL is dropped and nothing is queued; otherwise the built source
        // is added to the end of the player's playlist.
        if (player != null) {
            MediaSource source = PlaybackUtils.createMediaSource2(fragment.requireContext(), Uri.parse(this.videoUrl));
            player.addMediaSource(source);
        }
        return Unit.INSTANCE;
    }
}
