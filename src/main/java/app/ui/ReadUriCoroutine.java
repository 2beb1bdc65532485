/*
 * Coroutine body that builds a media source for one Uri with PlaybackUtils.createMediaSource2,
 * using the DialogHelper's context.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import app.download2.PlaybackUtils;

public final class ReadUriCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DialogHelper host;
    public final Uri uri;

    public ReadUriCoroutine(DialogHelper actionClickListener, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = actionClickListener;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReadUriCoroutine(this.host, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the playbook and session bodies, invoke returns invokeSuspend's value, so the
        // caller receives the built media source rather than Unit.
        return ((ReadUriCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.host.context;
        Uri uri = this.uri;
        // A null uri throws a NullPointerException here, before the context is used.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "$uri");
        return PlaybackUtils.createMediaSource2(context, uri);
    }
}
