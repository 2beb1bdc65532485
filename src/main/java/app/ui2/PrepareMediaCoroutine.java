/*
 * Runs as a coroutine body for VideoPlayerFragment that loads its stream URLs into the given
 * ExoPlayer and starts preparation. For non-live content, or live content with a pending seek, it
 * clears the player and resets contentDurations. It then builds one MediaSource per URL with
 * PlaybackUtils, in list order, stores the list as the fragment's media items and adds it to the
 * player. It always ends by setting autoplay and repeat mode and calling prepare, even when the
 * playlist was kept.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import app.download2.PlaybackUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

public final class PrepareMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerFragment this$0;
    public final ExoPlayer $player;
    public final Context $context;

    public PrepareMediaCoroutine(VideoPlayerFragment videoPlayerFragment, ExoPlayer exoPlayer, Context context, Continuation continuation) {
        super(2, continuation);
        this.this$0 = videoPlayerFragment;
        this.$player = exoPlayer;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance holding the same fragment, player and context. invoke
        // runs it at once with Unit.
        return new PrepareMediaCoroutine(this.this$0, this.$player, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PrepareMediaCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. Otherwise nothing here suspends,
        // so it finishes in one pass.
        kotlin.ResultKt.throwOnFailure(obj);
        VideoPlayerFragment videoPlayerFragment = this.this$0;
        boolean z = videoPlayerFragment.isLive();
        // The condition reduces to "not live, or seeking". Live content with no pending seek keeps
        // its current items and is only prepared again.
        if (!z || (z && videoPlayerFragment.isSeeking())) {
            this.$player.clearMediaItems();
            // contentDurations is replaced with a new empty list rather than cleared.
            this.this$0.contentDurations = new ArrayList<>();
            ArrayList<MediaSource> arrayList = new ArrayList<>();
            ArrayList access$getStreamUrls$p = this.this$0.getStreamUrls();
            if (access$getStreamUrls$p != null) {
                Iterator it = access$getStreamUrls$p.iterator();
                while (it.hasNext()) {
                    Uri parse = Uri.parse((String) it.next());
                    kotlin.jvm.internal.Intrinsics.checkNotNull(parse);
                    arrayList.add(PlaybackUtils.createMediaSource2(this.$context, parse));
                    Log.d(this.this$0.logTag, "createMediaSource: URL = " + parse);
                }
                // The same list object is stored on the fragment and added to the player, so both
                // hold the sources in the order of streamUrls.
                this.this$0.setMediaItems((ArrayList) arrayList);
                this.$player.addMediaSources(arrayList);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                throw null;
            }
        }
        this.$player.setPlayWhenReady(true);
        // Repeat mode 0 is REPEAT_MODE_OFF. Play-when-ready starts playback as soon as prepare
        // completes.
        this.$player.setRepeatMode(0);
        this.$player.prepare();
        return Unit.INSTANCE;
    }
}
