/*
 * Makes the recorder fragment's stop-game view visible when run as a coroutine body; create builds
 * a fresh copy bound to the same fragment and invoke runs it immediately, returning Unit.
 */
package app.ui2;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ShowStopGameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment owner;

    public ShowStopGameCoroutine(RecorderFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ShowStopGameCoroutine(this.owner, continuation);
    }

    public Object invoke(Object scope, Object continuation) {
        ShowStopGameCoroutine coroutine = (ShowStopGameCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        View stopGame = this.owner.stopGame;
        // Throws UninitializedPropertyAccessException if the view was never assigned, so this body
        // must run only after the fragment has set up stopGame; the view is not touched in that
        // case.
        if (stopGame == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stopGame");
            throw null;
        }

        stopGame.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
