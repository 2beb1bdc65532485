/*
 * Coroutine body that appends one media source, built from a URI string, to the ExoPlayer of a
 * VideoPlayerFragment2. create copies the captured fragment and string into a new instance, and
 * invoke runs that instance with Unit. invokeSuspend then does the work in one pass with no
 * suspension.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download2.PlaybackUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
public final class MediaSourceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerFragment2 $fragment;
    public final String $uriString;

    public MediaSourceCoroutine(VideoPlayerFragment2 videoPlayerFragment2, String str, Continuation continuation2) {
        super(2, continuation2);
        this.$fragment = videoPlayerFragment2;
        this.$uriString = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MediaSourceCoroutine(this.$fragment, this.$uriString, continuation2);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaSourceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ExoPlayer exoPlayer = this.$fragment.getPlayer();
        // If the fragment has no player at that moment, nothing is added and the coroutine still
        // completes normally with Unit.
        if (exoPlayer != null) {
            Context contextRequireContext = this.$fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            Uri uri = Uri.parse(this.$uriString);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
            // addMediaSource appends to the end of the player's playlist instead of replacing it.
            // The source is built by PlaybackUtils.createMediaSource2 from the fragment's context
            // and the parsed Uri.
            exoPlayer.addMediaSource(PlaybackUtils.createMediaSource2(contextRequireContext, uri));
        }
        return Unit.INSTANCE;
    }
}
