/*
 * A two-argument Kotlin suspend lambda that sets a BookmarkerFragment's recording state to the one
 * mapped from the away code. invoke builds a fresh copy through create with the same fragment,
 * runs invokeSuspend on it at once and returns Unit. invokeSuspend never suspends, so the change
 * is finished when invoke returns.
 */
package app.ui2;

import app.services.FirebaseBridge;
import app.stats.RecorderState;
import app.stats.RecorderStateMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
/** Switches the given fragment to the away state. */
public final class AwayInningChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookmarkerFragment scoreboard;

    public AwayInningChangeCoroutine(BookmarkerFragment recordingFragment, Continuation continuation2) {
        super(2, continuation2);
        this.scoreboard = recordingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AwayInningChangeCoroutine(this.scoreboard, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        AwayInningChangeCoroutine coroutine = (AwayInningChangeCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The AWAY constant goes out as its code and back through RecorderStateMapper.fromCode, so
        // the state set is whatever the mapper yields for that code.
        RecorderState recorderStateFromCode = RecorderStateMapper.fromCode(RecorderState.AWAY.getCode());
        this.scoreboard.setRecordingState(recorderStateFromCode);
        return Unit.INSTANCE;
    }
}
