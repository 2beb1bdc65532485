/*
 * Coroutine body that brings back the recorder fragment's stop-game control. When run, it checks
 * that the fragment still has a context and an activity. It then makes stopGame visible, refreshes
 * the record button and enables the buttons. If the fragment is detached, it does nothing.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StopGameVisibilitySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment this$0;

    public StopGameVisibilitySuspend(RecorderFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Creates a new instance bound to the same fragment for each launch.
        return new StopGameVisibilitySuspend(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with create and runs its body straight away with Unit.
        return ((StopGameVisibilitySuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.this$0.getContext();
        // Both the context and the activity must be present; otherwise the view updates are
        // skipped, because the fragment is no longer attached.
        if (context != null) {
            RecorderFragment cameraFragment = this.this$0;
            if (cameraFragment.getActivity() != null) {
                View view = cameraFragment.stopGame;
                if (view == null) {
                    // Throws if stopGame has not been set yet.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stopGame");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                cameraFragment.updateRecordButton();
                // Runs after updateRecordButton, so the buttons are re-enabled once the record
                // button shows the new state.
                cameraFragment.setButtonsEnabled(true);
            }
        }
        return Unit.INSTANCE;
    }
}
