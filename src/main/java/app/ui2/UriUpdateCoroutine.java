/*
 * Suspend lambda that passes a chosen image Uri to the games dashboard fragment. When
 * pendingGameId is non-zero, a DispatchCallback built with code 15, the fragment and the Uri is
 * run through AppUtilKt.runOnUi. When it is 0, the fragment is put in selection mode and the Uri
 * is stored in pendingImageUri. The body never suspends.
 */
package app.ui2;

import android.net.Uri;

import app.download2.AppUtilKt;
import app.ui.listeners.DispatchCallback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UriUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GamesDashboardFragment fragment;
    public final Uri uri;

    public UriUpdateCoroutine(GamesDashboardFragment gamesDashboardFragment, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.fragment = gamesDashboardFragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the fragment and Uri into a fresh instance for the new continuation.
        return new UriUpdateCoroutine(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once and always returns Unit.
        UriUpdateCoroutine coroutine = (UriUpdateCoroutine) create(scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GamesDashboardFragment gamesDashboardFragment = this.fragment;
        int pendingGameId = gamesDashboardFragment.pendingGameId;
        Uri uri = this.uri;
        if (pendingGameId != 0) {
            AppUtilKt.runOnUi(gamesDashboardFragment, (kotlin.jvm.functions.Function1) new DispatchCallback(15, gamesDashboardFragment, uri));
        } else {
            // This branch writes the fragment's fields directly, on the coroutine's own thread,
            // not through runOnUi.
            gamesDashboardFragment.isSelectionMode = true;
            gamesDashboardFragment.pendingImageUri = uri;
        }
        return kotlin.Unit.INSTANCE;
    }
}
