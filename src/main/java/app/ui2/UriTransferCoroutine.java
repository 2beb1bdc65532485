/*
 * Kotlin suspend lambda object that captures a UsersFragment and two Uris. create copies the
 * captured values into a fresh instance bound to a new continuation, and invoke runs that copy's
 * body at once. The body hands a LoadThumbnailCoroutine built from the same values to
 * runIfFragmentActive.
 */
package app.ui2;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.download2.AppUtilKt;

/**
 * Coroutine body that passes the source and target Uri to LoadThumbnailCoroutine code 4, only
 * while the users fragment is active. It never suspends, so it finishes in a single step.
 */
public final class UriTransferCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsersFragment host;
    public final Uri sourceUri;
    public final Uri targetUri;

    public UriTransferCoroutine(UsersFragment bookmarkFragment, Uri uri, Uri uri2, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.host = bookmarkFragment;
        this.sourceUri = uri;
        this.targetUri = uri2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Uri uri = this.sourceUri;
        Uri uri2 = this.targetUri;
        return new UriTransferCoroutine(this.host, uri, uri2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but the body never uses it. Any other type
        // fails the cast with a ClassCastException.
        return ((UriTransferCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed result carries a failure, it is rethrown here before any work is done.
        ResultKt.throwOnFailure(obj);
        Uri dest = this.targetUri;
        UsersFragment $this$runIfFragmentActive = this.host;
        Uri src = this.sourceUri;
        AppUtilKt.runIfFragmentActive($this$runIfFragmentActive, new LoadThumbnailCoroutine($this$runIfFragmentActive, src, dest, 4));
        return Unit.INSTANCE;
    }
}
