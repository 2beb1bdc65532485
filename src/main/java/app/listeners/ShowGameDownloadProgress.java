/*
 * Coroutine body that makes the activity's game download progress indicator visible. create copies
 * the activity into a fresh instance bound to the given continuation. invoke runs that instance at
 * once, and invokeSuspend does the work without suspending. If the indicator view has not been
 * assigned yet, it throws Kotlin's uninitialized-property exception.
 */
package app.listeners;

import android.view.View;

import com.garlato.snipbackai.activity.AppMainActivity;

public final class ShowGameDownloadProgress extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppMainActivity activity;

    public ShowGameDownloadProgress(AppMainActivity appMainActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = appMainActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowGameDownloadProgress(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowGameDownloadProgress showGameDownloadProgress = (ShowGameDownloadProgress) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        showGameDownloadProgress.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before touching any view.
        kotlin.ResultKt.throwOnFailure(obj);
        View view = this.activity.gameDownloadProgressIndicator;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("txtGameDownloadProgressIndicator");
        throw null;
    }
}
