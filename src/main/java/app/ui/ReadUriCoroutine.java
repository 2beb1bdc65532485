package app.ui;

import android.content.Context;
import android.net.Uri;

import app.download2.PlaybackUtils;

/**
 * Builds a media source for one Uri with the host's context.
 */
public final class ReadUriCoroutine extends f8.h_2 implements m8.p_2 {
    public final ActionClickListener host;
    public final Uri uri;

    public ReadUriCoroutine(ActionClickListener actionClickListener, Uri uri, d8.e_2 continuation) {
        super(2, continuation);
        this.host = actionClickListener;
        this.uri = uri;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new ReadUriCoroutine(this.host, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other coroutines here, invoke returns invokeSuspend's result, so the caller
        // receives the media source, not Unit.
        return ((ReadUriCoroutine) create((w8.a0_2) obj, (d8.e_2) obj2)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        int playbackUtils = PlaybackUtils.INSTANCE;
        Context context = this.host.context;
        Uri uri = this.uri;
        b4.k_2.i(uri, "$uri");
        return PlaybackUtils.createMediaSource2(context, uri);
    }
}
