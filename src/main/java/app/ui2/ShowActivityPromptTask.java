/*
 * A coroutine body that shows the system bars for RecorderFragment's activity and does nothing
 * when the fragment has no context or activity. create copies the captured fragment into a new
 * instance for each continuation, and invoke runs that instance's body at once.
 */
package app.ui2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowActivityPromptTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment $tmp0;

    public ShowActivityPromptTask(RecorderFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = cameraFragment;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        return new ShowActivityPromptTask(this.$tmp0, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ShowActivityPromptTask) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FragmentActivity activityRequireActivity;
        // A failed result is rethrown before the fragment is touched.
        kotlin.ResultKt.throwOnFailure(result);
        Fragment fragment = this.$tmp0;
        Context context = fragment.getContext();
        // Both checks guard requireActivity, which throws when the fragment has no activity. A
        // fragment that is detached by the time the coroutine runs leaves the bars unchanged.
        if (context != null && fragment.getActivity() != null) {
            activityRequireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
            AppUtilKt.showSystemBars(activityRequireActivity);
        }
        return Unit.INSTANCE;
    }
}
