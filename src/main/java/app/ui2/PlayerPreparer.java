package app.ui2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;

import app.download2.PlaybackUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Rebuilds the player's playlist from streamUrls when allowed, then prepares it and starts
 * playback.
 */
public final class PlayerPreparer extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoPlayerFragment2 this$0;
    public final ExoPlayer $player;
    public final Context $context;

    public PlayerPreparer(VideoPlayerFragment2 videoPlayerFragment2, ExoPlayer exoPlayer, Context context, Continuation continuation) {
        super(2, continuation);
        this.this$0 = videoPlayerFragment2;
        this.$player = exoPlayer;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerPreparer(this.this$0, this.$player, this.$context, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        PlayerPreparer playerPreparer = (PlayerPreparer) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        playerPreparer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        VideoPlayerFragment2 videoPlayerFragment2 = this.this$0;
        boolean isLiveStream = videoPlayerFragment2.isLiveStream;
        ExoPlayer exoPlayer = this.$player;
        // The condition is equivalent to !isLiveStream || isPlaying. A live stream that is not
        // playing keeps its current items and is only re-prepared.
        if (!isLiveStream || (isLiveStream && videoPlayerFragment2.isPlaying())) {
            // The playlist is cleared first so repeated runs do not duplicate items.
            // contentDurations restarts empty.
            exoPlayer.clearMediaItems();
            videoPlayerFragment2.contentDurations = new ArrayList<>();
            ArrayList<MediaSource> arrayList = new ArrayList<>();
            ArrayList arrayList2 = videoPlayerFragment2.streamUrls;
            // An unset streamUrls throws UninitializedPropertyAccessException before any source is
            // built.
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                throw null;
            }
            // One source per URL, in order, so each playlist index matches its streamUrls index.
            // mediaItems holds the same list.
            for (String url : (ArrayList<String>) arrayList2) {
                Uri parse = Uri.parse(url);
                Intrinsics.checkNotNull(parse);
                arrayList.add(PlaybackUtils.createMediaSource2(this.$context, parse));
                String str = "createMediaSource: URL = " + parse;
                Log.d(videoPlayerFragment2.logTag, str);
            }
            videoPlayerFragment2.mediaItems = arrayList;
            exoPlayer.addMediaSources(arrayList);
        }
        // Playback starts as soon as preparation finishes. Repeat mode 0 is REPEAT_MODE_OFF.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setRepeatMode(0);
        exoPlayer.prepare();
        return Unit.INSTANCE;
    }
}
