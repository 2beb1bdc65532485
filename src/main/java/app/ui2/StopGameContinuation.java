/*
 * Runs on a coroutine to restore RecorderFragment's record controls: it shows the stopGame view,
 * refreshes the record button and enables the buttons again. The body never suspends, so one call
 * to invoke completes it.
 */
package app.ui2;

import android.view.View;

public final class StopGameContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecorderFragment game;

    public StopGameContinuation(RecorderFragment game, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.game = game;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new StopGameContinuation(this.game, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for each call and runs its body directly; the scope argument is
        // only cast.
        StopGameContinuation stopGamContinuation = (StopGameContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        stopGamContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // stopGame must be set before this runs; when it is null, an
        // UninitializedPropertyAccessException is thrown and none of the three steps happen.
        View view = this.game.stopGame;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            this.game.updateRecordButton();
            this.game.setButtonsEnabled(true);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stopGame");
        return null;
    }
}
