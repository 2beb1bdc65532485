package app.ui2;

import android.view.View;
import android.widget.TextView;

import b4.Intrinsics;
import d8.Continuation;
import f8.SuspendLambda;
import m8.Function2;
import w8.CoroutineScope;
import z7.Unit;

/**
 * Re-enables the record button and restores it to full opacity. It touches views, so it has to run
 * on the main thread.
 */
public final class EnableRecordButtonLambda extends SuspendLambda implements Function2 {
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
        Intrinsics.throwOnFailure(result);
        RecorderFragment fragment = this.fragment;
        TextView recordButton = fragment.recordButton;
        recordButton.setEnabled(true);
        View button = fragment.recordButton;
        button.setAlpha(1.0F);
        return Unit.INSTANCE;
    }
}
