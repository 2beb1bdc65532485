package app.ui2;

import app.services.FirebaseBridge;
import app.stats.RecorderState;
import app.stats.RecorderStateMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Coroutine body that switches the bookmarker fragment to the AWAY recording state. It completes
 * without suspending.
 */
public final class SetAwayStatusCoroutine extends h_2 implements p_2 {
    public final BookmarkerFragment owner;

    public SetAwayStatusCoroutine(BookmarkerFragment owner, e_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    public final e_2 create(Object value, e_2 continuation) {
        return new SetAwayStatusCoroutine(this.owner, continuation);
    }

    public Object invoke(Object scope, Object continuation) {
        SetAwayStatusCoroutine coroutine = (SetAwayStatusCoroutine)this.create((a0_2)scope, (e_2)continuation);
        j_2 unit = j_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        RecorderStateMapper companion = RecorderState.Companion;
        // The state is round-tripped through its code, so the value set is whatever fromCode
        // returns for AWAY's code.
        int code = RecorderState.AWAY.getCode();
        RecorderState state = RecorderStateMapper.fromCode(code);
        FirebaseBridge defaultSize = BookmarkerFragment.DEFAULT_SIZE;
        this.owner.setRecordingState(state);
        return j_2.a;
    }
}
