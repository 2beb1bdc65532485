/*
 * Sets the bookmarker fragment's recording state to away when run as a coroutine body; create and
 * invoke make a fresh copy bound to the same fragment and run it at once.
 */
package app.ui2;

import app.stats.RecorderState;
import app.stats.RecorderStateMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SetAwayStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookmarkerFragment owner;

    public SetAwayStatusCoroutine(BookmarkerFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new SetAwayStatusCoroutine(this.owner, continuation);
    }

    public Object invoke(Object scope, Object continuation) {
        SetAwayStatusCoroutine coroutine = (SetAwayStatusCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Goes from the AWAY state to its numeric code and back through RecorderStateMapper, and
        // hands the fragment whatever state the mapper returns for that code.
        int code = RecorderState.AWAY.getCode();
        RecorderState state = RecorderStateMapper.fromCode(code);
        this.owner.setRecordingState(state);
        return Unit.INSTANCE;
    }
}
