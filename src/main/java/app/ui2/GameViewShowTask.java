/*
 * Coroutine body that reveals the fragment's stopGame view, refreshes its record button and
 * re-enables its buttons, all in one step with no suspension point. invoke builds a fresh copy
 * through create and runs that copy, so each launch works on its own instance while sharing the
 * same fragment.
 */
package app.ui2;

import android.view.View;

public final class GameViewShowTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecorderFragment gameFragment;

    public GameViewShowTask(RecorderFragment cameraFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.gameFragment = cameraFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new GameViewShowTask(this.gameFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GameViewShowTask gameViewShowTask = (GameViewShowTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped and Unit is returned in its place.
        gameViewShowTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        RecorderFragment cameraFragment = this.gameFragment;
        View view = cameraFragment.stopGame;
        // stopGame must already be set on the fragment; otherwise none of the three UI updates
        // happen.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            cameraFragment.updateRecordButton();
            cameraFragment.setButtonsEnabled(true);
            return kotlin.Unit.INSTANCE;
        }
        // This call always throws, so the throw below is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stopGame");
        throw null;
    }
}
