/*
 * Suspend lambda that calls startProcessing on the recorder fragment. Unlike the other lambdas
 * here, invoke returns the body's result, so whatever startProcessing returns, including a
 * suspension marker, goes back to the caller.
 */
package app.ui2;

public final class RecorderEndGameCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final RecorderFragment fragment;

    public RecorderEndGameCoroutine(RecorderFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RecorderEndGameCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is made for each continuation, and its invokeSuspend result is passed
        // straight through.
        return ((RecorderEndGameCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The fragment's result is returned as the coroutine's result, not replaced with Unit.
        return this.fragment.startProcessing();
    }
}
