/*
 * Coroutine body that turns the recorder fragment's record button back on by enabling it and
 * restoring full opacity. create builds a fresh copy bound to the same fragment for each run.
 * invoke runs that copy at once and returns Unit whatever the body yields.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class EnableRecordButtonLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment fragment;

    public EnableRecordButtonLambda(RecorderFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EnableRecordButtonLambda(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        EnableRecordButtonLambda lambda = (EnableRecordButtonLambda) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, so the button is only touched on a
        // normal resume.
        kotlin.ResultKt.throwOnFailure(result);
        RecorderFragment fragment = this.fragment;
        TextView recordButton = fragment.recordButton;
        recordButton.setEnabled(true);
        View button = fragment.recordButton;
        // An alpha of 1.0 is fully opaque, undoing any dimming applied while the button was
        // disabled.
        button.setAlpha(1.0F);
        return Unit.INSTANCE;
    }
}
