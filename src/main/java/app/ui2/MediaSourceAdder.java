package app.ui2;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import app.download2.PlaybackUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Appends one media source built from $uriString to the fragment's player.
 */
public final class MediaSourceAdder extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoPlayerFragment this$0;
    public final String $uriString;

    public MediaSourceAdder(VideoPlayerFragment videoPlayerFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = videoPlayerFragment;
        this.$uriString = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaSourceAdder(this.this$0, this.$uriString, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        MediaSourceAdder mediaSourceAdder = (MediaSourceAdder) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        mediaSourceAdder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ExoPlayer exoPlayer = this.this$0.player;
        // When the player is null, the source is dropped and nothing is queued for later.
        if (exoPlayer != null) {
            Context requireContext = this.this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            Uri parse = Uri.parse(this.$uriString);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
            // addMediaSource appends, so items already in the playlist stay and the new one goes
            // last.
            exoPlayer.addMediaSource(PlaybackUtils.createMediaSource2(requireContext, parse));
        }
        return Unit.INSTANCE;
    }
}
