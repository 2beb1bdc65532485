package app.ui2;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import app.coroutine.Continuation2;
import app.coroutine.CoroutineScope;
import app.coroutine.CoroutineSingletons;
import app.coroutine.SuspendLambda;
import app.download2.PlaybackUtils;
import app.functions.Function2;
import app.internal.Intrinsics;
import app.kotlin.Unit;

/**
 * Coroutine body that appends the media at $uriString to the fragment's player. It never suspends,
 * so one invokeSuspend call always completes it.
 */
public final class MediaSourceCoroutine extends SuspendLambda implements Function2 {
    public final VideoPlayerFragment2 $fragment;
    public final String $uriString;

    public MediaSourceCoroutine(VideoPlayerFragment2 videoPlayerFragment2, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.$fragment = videoPlayerFragment2;
        this.$uriString = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new MediaSourceCoroutine(this.$fragment, this.$uriString, continuation2);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaSourceCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.B(obj);
        ExoPlayer exoPlayer = this.$fragment.player;
        // With no player the URI is dropped without error and the coroutine still completes.
        if (exoPlayer != null) {
            int i = PlaybackUtils.DEFAULT_VALUE;
            Context contextRequireContext = this.$fragment.requireContext();
            Intrinsics.i(contextRequireContext, "requireContext(...)");
            Uri uri = Uri.parse(this.$uriString);
            Intrinsics.i(uri, "parse(...)");
            // addMediaSource appends to the end of the ExoPlayer playlist and does not replace the
            // current item.
            exoPlayer.addMediaSource(PlaybackUtils.createMediaSource2(contextRequireContext, uri));
        }
        return Unit.INSTANCE;
    }
}
