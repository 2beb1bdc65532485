package app.ui2;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Coroutine body that makes the recorder's stop-game view visible. It runs to completion without
 * suspending.
 */
public final class ShowStopGameCoroutine extends h_2 implements p_2 {
    public final RecorderFragment owner;

    public ShowStopGameCoroutine(RecorderFragment owner, e_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    public final e_2 create(Object value, e_2 continuation) {
        return new ShowStopGameCoroutine(this.owner, continuation);
    }

    public Object invoke(Object scope, Object continuation) {
        ShowStopGameCoroutine coroutine = (ShowStopGameCoroutine)this.create((a0_2)scope, (e_2)continuation);
        j_2 unit = j_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        View stopGame = this.owner.stopGame;
        // A null view throws here instead of being skipped silently.
        if (stopGame == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stopGame");
            throw null;
        }

        // 0 is View.VISIBLE.
        stopGame.setVisibility(0);
        return j_2.a;
    }
}
